/*
 * Adds the resolved dictionary entry for an attention-type row's type, so a view can show the
 * dictionary record beside the stored row; equality also compares the parent's fields.
 */
package com.mirario.problematical.students.vo;

import com.mirario.problematical.students.entity.StuAttention;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.system.entity.Dict;

/**
 * 重点学生关注类型表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "StuAttentionVO对象", description = "重点学生关注类型表")
public class StuAttentionVO extends StuAttention {
	private static final long serialVersionUID = 1L;

	/**
	 * 关注类型字典
	 */
	@ApiModelProperty(value = "关注类型字典")
	private Dict attentionTypeDict;


}
