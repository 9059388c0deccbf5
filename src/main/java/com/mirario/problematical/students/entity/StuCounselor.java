/*
 * Maps one row of problematical_stu_counselor. Each row links the id of a student of concern (a
 * Students id) to one counselor id. On insert the id comes from ASSIGN_ID, and the common audit
 * columns come from BaseEntity.
 */
package com.mirario.problematical.students.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.base.BaseEntity;

/**
 * 重点学生关联咨询师表实体类
 *
 */
@Data
@TableName("problematical_stu_counselor")
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StuCounselor对象", description = "重点学生关联咨询师表")
public class StuCounselor extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	@ApiModelProperty(value = "主键")
	@TableId(value = "id", type = IdType.ASSIGN_ID)
	private Long id;

	/**
	 * 重点学生ID
	 */
	@ApiModelProperty(value = "重点学生ID")
	private Long proStuId;

	/**
	 * 咨询师ID
	 */
	@ApiModelProperty(value = "咨询师ID")
	private Long counselorId;

}
