/*
 * Filters for listing monthly psychological reports: record year and month, student number and
 * name, attention level and report status, all as strings.
 */
package com.mirario.problematical.students.vo.param;

import java.io.Serializable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 心理月报表查询参数
 *
 */
@Data
@ApiModel(value = "MonthlyStatementListParamVO对象", description = "心理月报表查询参数")
public class MonthlyStatementListParamVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Year and month are separate string filters rather than one date.
	 */
	@ApiModelProperty(value = "记录年份")
	private String recordDateYear;

	@ApiModelProperty(value = "记录月份")
	private String recordDateMonth;

	@ApiModelProperty(value = "学号")
	private String studentNo;

	@ApiModelProperty(value = "学生姓名")
	private String studentName;

	@ApiModelProperty(value = "关注等级")
	private String attentionLevel;

	@ApiModelProperty(value = "上报状态")
	private String recordStatus;

}
