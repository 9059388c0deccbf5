/*
 * Extends the monthly statement entity with its list of attention types, so one object carries a
 * statement and its types. Lombok generates the accessors, and equals and hashCode include the
 * inherited entity fields.
 */
package com.mirario.problematical.students.vo;

import com.mirario.problematical.students.entity.MonthlyStatement;
import com.mirario.problematical.students.entity.StuAttention;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 心理月报表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "MonthlyStatementVO对象", description = "心理月报表")
public class MonthlyStatementVO extends MonthlyStatement {
	private static final long serialVersionUID = 1L;

	/**
	 * 关注类型集合
	 */
	@ApiModelProperty(value = "关注类型集合")
	private List<StuAttention> stuAttentions;


}
