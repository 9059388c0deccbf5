/*
 * Request body for linking a counselor to a student of concern.
 */
package com.mirario.problematical.students.vo.feign;

import java.io.Serializable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 心理咨询中心关联咨询师参数
 *
 */
@Data
@ApiModel(value = "AddCounselorFeignVO对象", description = "心理咨询中心关联咨询师参数")
public class AddCounselorFeignVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Base student id, matched against Students.studentId, not the Students row id.
	 */
	@ApiModelProperty(value = "学生ID")
	private Long studentId;

	@ApiModelProperty(value = "咨询师ID")
	private Long counselorId;

}
