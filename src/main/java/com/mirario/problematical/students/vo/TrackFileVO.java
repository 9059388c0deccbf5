/*
 * View of a track record attachment that adds nothing to TrackFile; Lombok equality also compares
 * the inherited fields.
 */
package com.mirario.problematical.students.vo;

import com.mirario.problematical.students.entity.TrackFile;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪记录附件表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "TrackFileVO对象", description = "跟踪记录附件表视图实体类")
public class TrackFileVO extends TrackFile {

	private static final long serialVersionUID = 1L;

}
