/*
 * Soft-deletes a student of concern's attention types in bulk, beside the generic StuAttention
 * CRUD inherited from BasicServiceImpl.
 */
package com.mirario.problematical.students.service.impl;

import com.mirario.problematical.students.entity.StuAttention;
import com.mirario.problematical.students.mapper.StuAttentionMapper;
import com.mirario.problematical.students.service.IStuAttentionService;

import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 重点学生关注类型 服务实现类
 *
 */
@Service
public class StuAttentionServiceImpl extends BasicServiceImpl<StuAttentionMapper, StuAttention> implements IStuAttentionService {

    @Override
    public boolean logicalRemoveByStudentsId(Map<String, Long> params) {
        // Returns true whatever the mapper's row count, even when nothing was removed;
        // TrackAttentionType2StudentsAttentionTypeUtil passes the keys studentsId and updateUser.
        baseMapper.logicalRemoveByStudentsId(params);
        return true;
    }
}
