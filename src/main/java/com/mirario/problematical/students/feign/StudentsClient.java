/*
 * Exposes problematic-student operations as HTTP endpoints implementing IStudentsClient, so other
 * services can call them. Every method is a single delegation to the injected IStudentsService.
 * Lookups wrap the returned value with R.data, while writes pass the service's boolean outcome to
 * R.status. The service reference is the only state held.
 */
package com.mirario.problematical.students.feign;

import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.service.IStudentsService;
import com.mirario.problematical.students.vo.feign.AddCounselorFeignVO;
import com.mirario.problematical.students.vo.feign.AddStudentsFeignVO;
import com.mirario.problematical.students.vo.feign.ModifyTrackFeignVO;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 问题学生表 Feign实现类
 *
 */
@ApiIgnore
@RestController
public class StudentsClient implements IStudentsClient {

	/**
	 * The single service instance that all five endpoints route through.
	 */
	@Autowired
	private IStudentsService studentsService;

	/**
	 * 根据学生ID获取学生信息
	 * @param studentId
	 * @return
	 */
	@Override
	@GetMapping("/selectByStudentId")
	public R<Students> selectByStudentId(Long studentId) {
		// The service result is placed in R.data as-is, with no check or mapping in this layer.
		return R.data(studentsService.selectByStudentId(studentId));
	}

	/**
	 * 校验学号是不是问题学生信息并返回问题学生的学生编号
	 * @param studentNos
	 * @return
	 */
	@Override
	public R<List<String>> checkIsProblematicStudentsByStudentNos(List<String> studentNos) {
		// Unlike the other endpoints, this method declares no mapping annotation in this class; it
		// returns those of the given student numbers that match problematic-student records.
		return R.data(studentsService.checkIsProblematicStudentsByStudentNos(studentNos));
	}

	/**
	 * 心理提醒更新辅导员ID
	 * @param addCounselorFeignVO
	 * @return
	 */
	@Override
	@PostMapping("/updateCounselorIdByPsychologicalConsultation")
	public R addCounselorIdByPsychologicalConsultation(AddCounselorFeignVO addCounselorFeignVO) {
		// R.status turns the service's boolean result into the response's success flag.
		return R.status(studentsService.addCounselorIdByPsychologicalConsultation(addCounselorFeignVO));
	}

	/**
	 * 心理提醒新增学生
	 * @param addStudentsFeignVO
	 * @return
	 */
	@Override
	@PostMapping("/addByPsychologicalConsultation")
	public R addByPsychologicalConsultation(AddStudentsFeignVO addStudentsFeignVO) {
		return R.status(studentsService.addByPsychologicalConsultation(addStudentsFeignVO));
	}

	/**
	 * 修改追踪记录---修改学生管控等级
	 * @param modifyTrackFeignVO
	 * @return
	 */
	@Override
	@PostMapping("/modifyTrackAttentionLevel")
	public R modifyTrackAttentionLevel(@RequestBody ModifyTrackFeignVO modifyTrackFeignVO) {
		// This is the only parameter in this class explicitly marked @RequestBody, so the VO is
		// read from the request body.
		return R.status(studentsService.modifyTrackAttentionLevel(modifyTrackFeignVO));
	}
}
