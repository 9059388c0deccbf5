/*
 * Extends the student entity with its attention-type list and, for additions from the consultation
 * centre, the attached counsellor record, so one response carries all three. Lombok's equals and
 * hashCode cover these fields plus the inherited ones.
 */
package com.mirario.problematical.students.vo;

import com.mirario.problematical.students.entity.StuAttention;
import com.mirario.problematical.students.entity.StuCounselor;
import com.mirario.problematical.students.entity.Students;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 重点学生表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StudentsVO对象", description = "重点学生表")
public class StudentsVO extends Students {
	private static final long serialVersionUID = 1L;

	/**
	 * 关注类型集合
	 */
	@ApiModelProperty(value = "关注类型集合")
	private List<StuAttention> stuAttentions;

	/**
	 * 咨询中心添加附带咨询师信息
	 */
	@ApiModelProperty(value = "咨询中心添加附带咨询师信息")
	private StuCounselor stuCounselor;

}
