/*
 * Has the Students entity's shape with no added fields, and is used as the student's rollback
 * information.
 */
package com.mirario.problematical.students.vo.result;

import com.mirario.problematical.students.entity.Students;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 重点学生回退信息
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StudentsCheckRemoveVO对象", description = "重点学生回退信息")
public class StudentsCheckRemoveVO extends Students {

	private static final long serialVersionUID = 1L;

}
