/*
 * Service for track record attachments. It offers paging, listing the files of one track record,
 * and logical removal by track id or by a set of ids, with the parameters passed in maps.
 */
package com.mirario.problematical.students.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.problematical.students.entity.TrackFile;
import com.mirario.problematical.students.vo.TrackFileVO;

import java.util.List;
import java.util.Map;

/**
 * 跟踪记录附件表 服务类
 *
 */
public interface ITrackFileService extends IService<TrackFile> {

	IPage<TrackFileVO> selectTrackFilePage(IPage<TrackFileVO> page, TrackFileVO trackFile);

	List<TrackFile> searchByTrackId(Long trackId);

	boolean logicalRemoveByTrackId(Map<String, Long> params);

	boolean logicalRemoveByIds(Map<String, Object> params);
}
