package com.mirario.problematical.students.service.impl;

import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.excel.template.StudentsImportTemplate;
import com.mirario.problematical.students.mapper.StudentsMapper;
import com.mirario.problematical.students.service.IStudentsService;
import com.mirario.problematical.students.vo.feign.AddCounselorFeignVO;
import com.mirario.problematical.students.vo.feign.AddStudentsFeignVO;
import com.mirario.problematical.students.vo.feign.ModifyTrackFeignVO;
import com.newcapec.basedata.vo.StudentVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springframework.stereotype.Service;

/**
 * 重点学生 服务实现类
 *
 */
@Service
public class StudentsServiceImpl extends BasicServiceImpl<StudentsMapper, Students> implements IStudentsService {

    @Override
    public Students selectStudentsById(Long id) {
        return getById(id);
    }

    @Override
    public boolean isMyStudent(Map<String, Long> params) {
        return !baseMapper.selectMyStudentByStudentId(params).isEmpty();
    }

    @Override
    public Students selectByStudentId(Long studentId) {
        throw new UnsupportedOperationException("selectByStudentId");
    }

    @Override
    public List<String> checkIsProblematicStudentsByStudentNos(List<String> studentNos) {
        throw new UnsupportedOperationException("checkIsProblematicStudentsByStudentNos");
    }

    @Override
    public boolean addCounselorIdByPsychologicalConsultation(AddCounselorFeignVO addCounselorFeignVO) {
        throw new UnsupportedOperationException("addCounselorIdByPsychologicalConsultation");
    }

    @Override
    public boolean addByPsychologicalConsultation(AddStudentsFeignVO addStudentsFeignVO) {
        throw new UnsupportedOperationException("addByPsychologicalConsultation");
    }

    @Override
    public boolean modifyTrackAttentionLevel(ModifyTrackFeignVO modifyTrackFeignVO) {
        throw new UnsupportedOperationException("modifyTrackAttentionLevel");
    }

    @Override
    public List<StudentVO> selectStudentByTutor(Long tutorId) {
        throw new UnsupportedOperationException("selectStudentByTutor");
    }

    @Override
    public boolean saveStudentsByImport(List<StudentsImportTemplate> successList, BladeUser user) {
        throw new UnsupportedOperationException("saveStudentsByImport");
    }
}
