/*
 * Request body the centre sends to make a student of concern.
 */
package com.mirario.problematical.students.vo.feign;

import java.io.Serializable;
import java.util.List;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 心理咨询中心添加重点学生参数
 *
 */
@Data
@ApiModel(value = "AddStudentsFeignVO对象", description = "心理咨询中心添加重点学生参数")
public class AddStudentsFeignVO implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "学生ID")
	private Long studentId;

	@ApiModelProperty(value = "关注等级")
	private String attentionLevel;

	/**
	 * Must not be null; each entry becomes both a student attention type and a track attention
	 * type.
	 */
	@ApiModelProperty(value = "关注类型集合")
	private List<String> attentionTypes;

	@ApiModelProperty(value = "情况描述")
	private String situationDescription;

	/**
	 * Optional: null adds no counselor link.
	 */
	@ApiModelProperty(value = "咨询师ID")
	private Long counselorId;

}
