/*
 * Declares a Spring Cloud OpenFeign client through which other services call the
 * mirario-problematical-students service over HTTP. Each method maps to a path constant. The two
 * GET lookups pass their arguments as query parameters, and the three POST updates send a view
 * object as the JSON request body. Every call returns the platform's R wrapper, so callers read
 * the outcome and any data from that wrapper.
 */
package com.mirario.problematical.students.feign;

import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.vo.feign.AddCounselorFeignVO;
import com.mirario.problematical.students.vo.feign.AddStudentsFeignVO;
import com.mirario.problematical.students.vo.feign.ModifyTrackFeignVO;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The value is the service name the client resolves to reach its target, and that service must
 * serve these same paths for the calls to land.
 */
@FeignClient(
        value = "mirario-problematical-students"
)
public interface IStudentsClient {


    /**
     * The mapping annotations below use these constants, so changing a string here changes the URL
     * this client requests.
     */
    String SELECT_BY_STUDENTID = "/selectByStudentId";
    String ADD_COUNSELOR = "/updateCounselorIdByPsychologicalConsultation";
    String ADD_BY_PSYCHOLOGICAL_CONSULTATION = "/addByPsychologicalConsultation";
    String MODIFY_TRACK_ATTENTION_LEVEL = "/modifyTrackAttentionLevel";
    String CHECK_IS_PROBLEMATIC_STUDENTS_BY_STUDENTNOS = "checkIsProblematicStudentsByStudentNos";

    /**
     * 根据重点学生id查询重点学生信息
     *
     * @param studentId 学生id
     * @return R
     */
    @GetMapping(SELECT_BY_STUDENTID)
    R<Students> selectByStudentId(@RequestParam("studentId") Long studentId);

    /**
     * 根据学号列表检查是否存在重点学生，并返回重点学生的学号列表
     *
     * @param studentNos 学号列表
     * @return R
     */
    @GetMapping(CHECK_IS_PROBLEMATIC_STUDENTS_BY_STUDENTNOS)
    R<List<String>> checkIsProblematicStudentsByStudentNos(@RequestParam("studentNos") List<String> studentNos);

    /**
     * 根据心理咨询更新关联的咨询师
     *
     * @param addCounselorFeignVO AddCounselorFeignVO
     * @return R
     */
    @PostMapping(ADD_COUNSELOR)
    R addCounselorIdByPsychologicalConsultation(@RequestBody AddCounselorFeignVO addCounselorFeignVO);

    /**
     * 根据心理咨询添加重点学生
     *
     * @param addStudentsFeignVO AddStudentsFeignVO
     * @return R
     */
    @PostMapping(ADD_BY_PSYCHOLOGICAL_CONSULTATION)
    R addByPsychologicalConsultation(@RequestBody AddStudentsFeignVO addStudentsFeignVO);

    /**
     * 修改跟踪记录关注等级
     *
     * @param modifyTrackFeignVO ModifyTrackFeignVO
     * @return R
     */
    @PostMapping(MODIFY_TRACK_ATTENTION_LEVEL)
    R modifyTrackAttentionLevel(@RequestBody ModifyTrackFeignVO modifyTrackFeignVO);
}
