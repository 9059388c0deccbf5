/*
 * Query parameters for listing students of concern; it declares no filter fields of its own.
 */
package com.mirario.problematical.students.vo.param;

import java.io.Serializable;

import io.swagger.annotations.ApiModel;

import lombok.Data;

/**
 * 重点学生查询参数
 *
 */
@Data
@ApiModel(value = "StudentsListParamVO对象", description = "重点学生查询参数")
public class StudentsListParamVO implements Serializable {

	private static final long serialVersionUID = 1L;

}
