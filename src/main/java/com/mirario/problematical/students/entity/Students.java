/*
 * Maps one row of problematical_students, a student placed under attention. id is this table's own
 * key, and it is the value other tables store as proStuId. studentId points to the underlying
 * student record. The monthly statement service copies attentionLevel, attentionDate and
 * situationDescription into each new statement. trackStatus is a String code.
 */
package com.mirario.problematical.students.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.base.BaseEntity;

/**
 * 重点学生表实体类
 *
 */
@Data
@TableName("problematical_students")
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "Students对象", description = "重点学生表")
public class Students extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	@ApiModelProperty(value = "主键")
	@TableId(value = "id", type = IdType.ASSIGN_ID)
	private Long id;

	/**
	 * 学生ID
	 */
	@ApiModelProperty(value = "学生ID")
	private Long studentId;

	/**
	 * 关注等级
	 */
	@ApiModelProperty(value = "关注等级")
	private String attentionLevel;

	/**
	 * 关注日期
	 */
	@ApiModelProperty(value = "关注日期")
	private LocalDate attentionDate;

	/**
	 * 情况描述
	 */
	@ApiModelProperty(value = "情况描述")
	private String situationDescription;

	/**
	 * 跟踪状态
	 */
	@ApiModelProperty(value = "跟踪状态")
	private String trackStatus;

}
