package com.mirario.problematical.students.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.newcapec.basedata.vo.StudentVO;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.excel.template.StudentsExportTemplate;
import com.mirario.problematical.students.vo.StudentsVO;
import com.mirario.problematical.students.vo.param.StudentsListParamVO;
import com.mirario.problematical.students.vo.result.StudentsCheckRemoveVO;
import com.mirario.problematical.students.vo.result.StudentsDetailVO;
import com.mirario.problematical.students.vo.result.StudentsPageDetailVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 问题学生表 Mapper 接口
 *
 */
public interface StudentsMapper extends BaseMapper<Students> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param students
	 * @return
	 */
	List<StudentsVO> selectStudentsPage(IPage page, StudentsVO students);

	/**
	 * 查询对应学院专业下班级的学生信息
	 *
	 * @param params
	 * @return
	 */
	List<StudentVO> selectStudentByTutorWithCondition(Map<String, Object> params);

	/**
	 * 根据班主任id查询在籍的管控学生
	 *
	 * @param tutorId
	 * @return
	 */
	List<StudentVO> selectStudentByTutor(@Param(value = "tutorId") Long tutorId);


	/**
	 * 根据学生ID查询问题学生ID
	 * @param params
	 * @return
	 */
	List<StudentVO> selectMyStudentByStudentId(Map<String, Long> params);

	/**
	 * 详情
	 *
	 * @param studentsId
	 * @return
	 */
	StudentsDetailVO selectStudentsDetailById(@Param("studentsId") Long studentsId);

	/**
	 * 根据查询条件查询问题学生
	 *
	 * @param query
	 * @return
	 */
	List<StudentsPageDetailVO> selectStudentsPageByCondition(IPage<StudentsPageDetailVO> page,
															 @Param("query") StudentsListParamVO query);

	/**
	 * 查询回退后的问题学生信息
	 *
	 * @param studentsId
	 */
	StudentsCheckRemoveVO selectStudentsDetailForCheckRemove(@Param("studentsId") Long studentsId);

	/**
	 * 模糊查询后, 套入导表类进行返回
	 * @param query
	 * @return
	 */
	List<StudentsExportTemplate> searchStudentsForExport(StudentsListParamVO query);

    /**
	 * 校验学号是不是问题学生信息并返回问题学生的学生编号
     * @param studentNos
     * @return
     */
	List<String> checkIsProblematicStudentsByStudentNos(@Param("studentNos") List<String> studentNos);
}
