/*
 * Full track record for checking: the Track fields plus its student as a StudentsVO, its
 * attachments and its attention types.
 */
package com.mirario.problematical.students.vo.result;

import com.mirario.problematical.students.entity.Track;
import com.mirario.problematical.students.entity.TrackFile;
import com.mirario.problematical.students.vo.StudentsVO;
import com.mirario.problematical.students.vo.TrackAttentionVO;
import java.util.List;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪记录详情
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "TrackDetailForCheckResultVO对象", description = "跟踪记录详情")
public class TrackDetailForCheckResultVO extends Track {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "重点学生")
	private StudentsVO students;

	/**
	 * Attachments as TrackFile entities, not TrackFileVO.
	 */
	@ApiModelProperty(value = "跟踪附件列表")
	private List<TrackFile> trackFiles;

	@ApiModelProperty(value = "跟踪记录关注类型集合")
	private List<TrackAttentionVO> trackAttentions;

}
