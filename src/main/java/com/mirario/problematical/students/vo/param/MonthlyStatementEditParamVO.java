/*
 * Edit request for a monthly psychological report: the id names the report, and the rest are the
 * values to write, each whether-question field paired with a description field.
 */
package com.mirario.problematical.students.vo.param;

import java.io.Serializable;
import javax.validation.constraints.NotNull;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 心理月报表编辑参数
 *
 */
@Data
@ApiModel(value = "MonthlyStatementEditParamVO对象", description = "心理月报表编辑参数")
public class MonthlyStatementEditParamVO implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "心理月报表ID")
	@NotNull
	private Long id;

	@ApiModelProperty(value = "关注等级")
	private String attentionLevel;

	@ApiModelProperty(value = "情况描述")
	private String situationDescription;

	@ApiModelProperty(value = "是否干预")
	private String weatherIntervene;

	@ApiModelProperty(value = "干预情况")
	private String interveneDescription;

	@ApiModelProperty(value = "是否服药")
	private String weatherMedicine;

	@ApiModelProperty(value = "服药情况")
	private String medicineDescription;

	@ApiModelProperty(value = "是否告知家长")
	private String weatherNotify;

	@ApiModelProperty(value = "告知情况")
	private String notifyDescription;

	@ApiModelProperty(value = "是否资助")
	private String weatherFund;

	@ApiModelProperty(value = "资助情况")
	private String fundDescription;

}
