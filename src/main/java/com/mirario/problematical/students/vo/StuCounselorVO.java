/*
 * View of a student-to-counselor link with no fields of its own; Lombok equality also compares the
 * inherited StuCounselor fields.
 */
package com.mirario.problematical.students.vo;

import com.mirario.problematical.students.entity.StuCounselor;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 重点学生关联咨询师表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StuCounselorVO对象", description = "重点学生关联咨询师表视图实体类")
public class StuCounselorVO extends StuCounselor {

	private static final long serialVersionUID = 1L;

}
