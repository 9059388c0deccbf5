/*
 * Adds the attention type's display name to a track attention row as a plain string set by whoever
 * builds the view; equals and hashCode also compare the parent's fields.
 */
package com.mirario.problematical.students.vo;

import com.mirario.problematical.students.entity.TrackAttention;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪记录关注类型表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "TrackAttentionVO对象", description = "跟踪记录关注类型表")
public class TrackAttentionVO extends TrackAttention {
	private static final long serialVersionUID = 1L;

	/**
	 * 关注类型名称
	 */
	@ApiModelProperty(value = "关注类型名称")
	private String attentionTypeName;


}
