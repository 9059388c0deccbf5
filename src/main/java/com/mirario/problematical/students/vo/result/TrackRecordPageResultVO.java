/*
 * One row of the paged track-record list: all the fields of a Track record plus the student's
 * number and name. Equality and hashing include the inherited Track fields.
 */
package com.mirario.problematical.students.vo.result;

import com.mirario.problematical.students.entity.Track;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪记录分页结果
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "TrackRecordPageResultVO对象", description = "跟踪记录分页结果")
public class TrackRecordPageResultVO extends Track {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "学号")
	private String studentNo;

	@ApiModelProperty(value = "学生姓名")
	private String studentName;

}
