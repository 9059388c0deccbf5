/*
 * Service layer for track attention records. Each method passes its arguments straight to
 * TrackAttentionMapper through the inherited baseMapper and adds no logic of its own.
 */
package com.mirario.problematical.students.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.TrackAttention;
import com.mirario.problematical.students.mapper.TrackAttentionMapper;
import com.mirario.problematical.students.service.ITrackAttentionService;
import com.mirario.problematical.students.vo.TrackAttentionVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 问题追踪关注点 服务实现类
 *
 */
@Service
public class TrackAttentionServiceImpl extends BasicServiceImpl<TrackAttentionMapper, TrackAttention> implements ITrackAttentionService {


    @Override
    public IPage<TrackAttentionVO> selectTrackAttentionPage(IPage<TrackAttentionVO> page, TrackAttentionVO trackAttention) {
        // The same page object is handed to the mapper query. setRecords then stores the returned
        // list on that page and returns the page itself.
        return page.setRecords(baseMapper.selectTrackAttentionPage(page, trackAttention));
    }

    @Override
    public List<TrackAttentionVO> getTrackAttentionTypesByTrackId(Long trackId) {
        return baseMapper.getTrackAttentionTypesByTrackId(trackId);
    }


    @Override
    public boolean logicalRemoveByIds(Map<String,Object> params) {
        // The params map is passed through unchanged, so its keys must match what the mapper's
        // statement reads. True comes back whether or not any row matched, and only an exception
        // from the mapper signals failure.
        baseMapper.logicalRemoveByIds(params);
        return true;
    }

    @Override
    public boolean logicalRemoveByTrackId(Map<String, Long> params) {
        // Same pattern scoped to one track: the mapper's outcome is not inspected and true is
        // always returned.
        baseMapper.logicalRemoveByTrackId(params);
        return true;
    }
}
