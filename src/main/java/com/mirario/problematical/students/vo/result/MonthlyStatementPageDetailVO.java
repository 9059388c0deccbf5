/*
 * Row of the monthly report page: the MonthlyStatement entity plus student number, name, class and
 * attention level name. Unlike MonthlyStatementDetailVO, it extends the entity, not
 * MonthlyStatementVO.
 */
package com.mirario.problematical.students.vo.result;

import com.mirario.problematical.students.entity.MonthlyStatement;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 心理月报表分页结果
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "MonthlyStatementPageDetailVO对象", description = "心理月报表分页结果")
public class MonthlyStatementPageDetailVO extends MonthlyStatement {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "学号")
	private String studentNo;

	@ApiModelProperty(value = "学生姓名")
	private String studentName;

	@ApiModelProperty(value = "班级名称")
	private String className;

	@ApiModelProperty(value = "关注等级名称")
	private String attentionLevelName;

}
