/*
 * Maps one row of problematical_monthly_statement, the monthly record kept for a student of
 * concern. proStuId holds the id of a Students row, not its studentId. When the service creates a
 * statement, it copies that student's attention date, attention level and situation description
 * into it. Each yes/no question (intervene, medicine, notify parents, funding) is a String code
 * with a free-text description beside it. On insert the id is assigned by MyBatis-Plus ASSIGN_ID.
 * The create user, create time and deleted flag that the service sets come from BaseEntity.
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
 * 心理月报表实体类
 *
 */
@Data
@TableName("problematical_monthly_statement")
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "MonthlyStatement对象", description = "心理月报表")
public class MonthlyStatement extends BaseEntity {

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
	 * 关注日期
	 */
	@ApiModelProperty(value = "关注日期")
	private LocalDate attentionDate;

	/**
	 * 记录时间
	 */
	@ApiModelProperty(value = "记录时间")
	private LocalDate recordTime;

	/**
	 * 上报状态
	 */
	@ApiModelProperty(value = "上报状态")
	private String recordStatus;

	/**
	 * 关注等级
	 */
	@ApiModelProperty(value = "关注等级")
	private String attentionLevel;

	/**
	 * 情况描述
	 */
	@ApiModelProperty(value = "情况描述")
	private String situationDescription;

	/**
	 * 是否干预
	 */
	@ApiModelProperty(value = "是否干预")
	private String weatherIntervene;

	/**
	 * 干预情况
	 */
	@ApiModelProperty(value = "干预情况")
	private String interveneDescription;

	/**
	 * 是否服药
	 */
	@ApiModelProperty(value = "是否服药")
	private String weatherMedicine;

	/**
	 * 服药情况
	 */
	@ApiModelProperty(value = "服药情况")
	private String medicineDescription;

	/**
	 * 是否告知家长
	 */
	@ApiModelProperty(value = "是否告知家长")
	private String weatherNotify;

	/**
	 * 告知情况
	 */
	@ApiModelProperty(value = "告知情况")
	private String notifyDescription;

	/**
	 * 是否资助
	 */
	@ApiModelProperty(value = "是否资助")
	private String weatherFund;

	/**
	 * 资助情况
	 */
	@ApiModelProperty(value = "资助情况")
	private String fundDescription;

}
