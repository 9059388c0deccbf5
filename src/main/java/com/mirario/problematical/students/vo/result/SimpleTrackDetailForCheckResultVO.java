/*
 * Track record carrying its student of concern as a plain Students entity;
 * TrackDetailForCheckResultVO is the fuller form with files and attention types.
 */
package com.mirario.problematical.students.vo.result;

import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.entity.Track;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪记录简要详情
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "SimpleTrackDetailForCheckResultVO对象", description = "跟踪记录简要详情")
public class SimpleTrackDetailForCheckResultVO extends Track {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "重点学生")
	private Students students;

}
