package org.springblade.core.mp.basic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

/**
 * Stand-in for the platform's BasicServiceImpl, which no registry serves: the base of the
 * project's service impls, handing on to MyBatis-Plus ServiceImpl (baseMapper, save, saveBatch,
 * updateById, getById).
 */
public class BasicServiceImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> {
}
