/*
 * Detail view of a student of concern, with exactly the fields of StudentsVO.
 */
package com.mirario.problematical.students.vo.result;

import com.mirario.problematical.students.vo.StudentsVO;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 重点学生详情
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StudentsDetailVO对象", description = "重点学生详情")
public class StudentsDetailVO extends StudentsVO {

	private static final long serialVersionUID = 1L;

}
