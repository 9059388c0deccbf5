/*
 * Maps one row of problematical_track, a follow-up record for a student of concern linked by
 * proStuId. It holds the attention level at the time of the record, the conversation notes and the
 * record date. removeAttention and sourceType are String codes. On insert the id comes from
 * ASSIGN_ID, and the common audit columns come from BaseEntity.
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
 * 跟踪记录表实体类
 *
 */
@Data
@TableName("problematical_track")
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "Track对象", description = "跟踪记录表")
public class Track extends BaseEntity {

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
	 * 关注等级
	 */
	@ApiModelProperty(value = "关注等级")
	private String attentionLevel;

	/**
	 * 谈话记录
	 */
	@ApiModelProperty(value = "谈话记录")
	private String conversationRecord;

	/**
	 * 记录日期
	 */
	@ApiModelProperty(value = "记录日期")
	private LocalDate recordDate;

	/**
	 * 是否取消关注
	 */
	@ApiModelProperty(value = "是否取消关注")
	private String removeAttention;

	/**
	 * 来源类型
	 */
	@ApiModelProperty(value = "来源类型")
	private String sourceType;

}
