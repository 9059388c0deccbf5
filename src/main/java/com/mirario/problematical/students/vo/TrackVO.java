/*
 * Extends the track entity with its attached files, the student it concerns as a StudentsVO, and
 * its named attention types, so one response nests all of them.
 */
package com.mirario.problematical.students.vo;

import com.mirario.problematical.students.entity.Track;
import com.mirario.problematical.students.entity.TrackFile;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪记录表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "TrackVO对象", description = "跟踪记录表")
public class TrackVO extends Track {
    private static final long serialVersionUID = 1L;

    /**
     * 跟踪附件列表
     */
    @ApiModelProperty(value = "跟踪附件列表")
    private List<TrackFile> trackFiles;

    /**
     * 重点学生
     */
    @ApiModelProperty(value = "重点学生")
    private StudentsVO studentsVO;

    /**
     * Attention types recorded on this track, each carrying its type name.
     */
    @ApiModelProperty(value = "跟踪记录关注类型集合")
    private List<TrackAttentionVO> trackAttentions;


}
