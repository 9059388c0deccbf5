/*
 * Service for the attention types attached to track records. It offers paging, a lookup of every
 * type of one track record, and logical removal either by a set of ids or by track id, with the
 * parameters passed in maps.
 */
package com.mirario.problematical.students.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.problematical.students.entity.TrackAttention;
import com.mirario.problematical.students.vo.TrackAttentionVO;

import java.util.List;
import java.util.Map;

/**
 * 跟踪记录关注类型表 服务类
 *
 */
public interface ITrackAttentionService extends IService<TrackAttention> {

	IPage<TrackAttentionVO> selectTrackAttentionPage(IPage<TrackAttentionVO> page, TrackAttentionVO trackAttention);

	List<TrackAttentionVO> getTrackAttentionTypesByTrackId(Long trackId);

	boolean logicalRemoveByIds(Map<String, Object> params);

	boolean logicalRemoveByTrackId(Map<String, Long> params);
}
