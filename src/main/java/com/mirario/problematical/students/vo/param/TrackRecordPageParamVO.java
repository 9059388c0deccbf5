/*
 * Paging filter for track records.
 */
package com.mirario.problematical.students.vo.param;

import java.io.Serializable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 跟踪记录分页查询参数
 *
 */
@Data
@ApiModel(value = "TrackRecordPageParamVO对象", description = "跟踪记录分页查询参数")
public class TrackRecordPageParamVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The Students row id, the value Track.proStuId holds, not the base student id.
	 */
	@ApiModelProperty(value = "重点学生ID")
	private Long proStuId;

}
