/*
 * Request body for changing the attention level the centre set.
 */
package com.mirario.problematical.students.vo.feign;

import java.io.Serializable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 心理咨询中心修改关注等级参数
 *
 */
@Data
@ApiModel(value = "ModifyTrackFeignVO对象", description = "心理咨询中心修改关注等级参数")
public class ModifyTrackFeignVO implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "学生ID")
	private Long studentId;

	/**
	 * Written to the centre's track record, and to the student only when no later record exists.
	 */
	@ApiModelProperty(value = "关注等级")
	private String attentionLevel;

}
