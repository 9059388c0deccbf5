/*
 * Service for students of concern. It adds lookups by row id and by student id, a check of whether
 * a student belongs to the current tutor, and a filter of student numbers that are already of
 * concern. It also accepts additions and counselor or attention-level changes pushed from the
 * psychological consultation side, and bulk saving of Excel-imported rows for a given user.
 */
package com.mirario.problematical.students.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.excel.template.StudentsImportTemplate;
import com.mirario.problematical.students.vo.feign.AddCounselorFeignVO;
import com.mirario.problematical.students.vo.feign.AddStudentsFeignVO;
import com.mirario.problematical.students.vo.feign.ModifyTrackFeignVO;
import com.newcapec.basedata.vo.StudentVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.secure.BladeUser;

/**
 * 重点学生表 服务类
 *
 */
public interface IStudentsService extends IService<Students> {

	Students selectStudentsById(Long id);

	boolean isMyStudent(Map<String, Long> params);

	Students selectByStudentId(Long studentId);

	List<String> checkIsProblematicStudentsByStudentNos(List<String> studentNos);

	boolean addCounselorIdByPsychologicalConsultation(AddCounselorFeignVO addCounselorFeignVO);

	boolean addByPsychologicalConsultation(AddStudentsFeignVO addStudentsFeignVO);

	boolean modifyTrackAttentionLevel(ModifyTrackFeignVO modifyTrackFeignVO);

	List<StudentVO> selectStudentByTutor(Long tutorId);

	boolean saveStudentsByImport(List<StudentsImportTemplate> successList, BladeUser user);
}
