/*
 * Service over StuAttention rows: generic IService CRUD plus a logical removal of the attention
 * types keyed by a student-of-concern id passed in a map.
 */
package com.mirario.problematical.students.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.problematical.students.entity.StuAttention;

import java.util.Map;

/**
 * 重点学生关注类型表 服务类
 *
 */
public interface IStuAttentionService extends IService<StuAttention> {

	boolean logicalRemoveByStudentsId(Map<String, Long> params);
}
