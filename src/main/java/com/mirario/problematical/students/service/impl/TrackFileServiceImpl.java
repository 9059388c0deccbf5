/*
 * Service layer for files attached to track records. Like the attention service, it delegates
 * every call to TrackFileMapper via baseMapper and returns the result unchanged.
 */
package com.mirario.problematical.students.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.TrackFile;
import com.mirario.problematical.students.mapper.TrackFileMapper;
import com.mirario.problematical.students.service.ITrackFileService;
import com.mirario.problematical.students.vo.TrackFileVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 问题学生追踪记录相关文件 服务实现类
 *
 */
@Service
public class TrackFileServiceImpl extends BasicServiceImpl<TrackFileMapper, TrackFile> implements ITrackFileService {


    @Override
    public IPage<TrackFileVO> selectTrackFilePage(IPage<TrackFileVO> page, TrackFileVO trackFile) {
        // The page object goes into the query and comes back with its records replaced by the
        // mapper's result list.
        return page.setRecords(baseMapper.selectTrackFilePage(page, trackFile));
    }

    @Override
    public List<TrackFile> searchByTrackId(Long trackId) {
        // Unlike the paged query, this one returns entity objects rather than view objects.
        return baseMapper.searchByTrackId(trackId);
    }

    @Override
    public boolean logicalRemoveByTrackId(Map<String, Long> params) {
        baseMapper.logicalRemoveByTrackId(params);
        // Returns true regardless of how many rows the mapper updated.
        return true;
    }

    @Override
    public boolean logicalRemoveByIds(Map<String, Object> params) {
        // The params map must carry the keys the mapper statement expects. Success is reported
        // unconditionally unless the mapper throws.
        baseMapper.logicalRemoveByIds(params);
        return true;
    }
}
