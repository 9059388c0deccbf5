/*
 * Row of the students-of-concern page: the Students entity plus student number, name and class,
 * and the attention level's display name.
 */
package com.mirario.problematical.students.vo.result;

import com.mirario.problematical.students.entity.Students;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 重点学生分页结果
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StudentsPageDetailVO对象", description = "重点学生分页结果")
public class StudentsPageDetailVO extends Students {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "学号")
	private String studentNo;

	@ApiModelProperty(value = "学生姓名")
	private String studentName;

	@ApiModelProperty(value = "班级名称")
	private String className;

	/**
	 * A name for display alongside the level value the entity stores.
	 */
	@ApiModelProperty(value = "关注等级名称")
	private String attentionLevelName;

}
