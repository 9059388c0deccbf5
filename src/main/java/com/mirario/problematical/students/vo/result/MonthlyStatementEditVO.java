/*
 * Data shown when editing a monthly report, identical in fields to MonthlyStatementDetailVO.
 */
package com.mirario.problematical.students.vo.result;


import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 心理月报表编辑信息
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "MonthlyStatementEditVO对象", description = "心理月报表编辑信息")
public class MonthlyStatementEditVO extends MonthlyStatementDetailVO {

	private static final long serialVersionUID = 1L;

}
