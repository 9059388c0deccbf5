package com.mirario.problematical.students.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.TrackAttention;
import com.mirario.problematical.students.vo.TrackAttentionVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 追踪记录关注类型 Mapper 接口
 *
 */
public interface TrackAttentionMapper extends BaseMapper<TrackAttention> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param trackAttention
	 * @return
	 */
	List<TrackAttentionVO> selectTrackAttentionPage(IPage page, TrackAttentionVO trackAttention);

	/**
	 * 根据追踪记录ID获取关注类型
	 * @param trackId
	 * @return
	 */
	List<TrackAttentionVO> getTrackAttentionTypesByTrackId(@Param("trackId")Long trackId);

	/**
	 * 根据Id逻辑删除
	 * @param params
	 */
	void logicalRemoveByIds(Map<String, Object> params);

	/**
	 * 追踪信息修改，关注类型删除
	 * @param params
	 */
	void logicalRemoveByTrackId(Map<String, Long> params);

	/**
	 * 根据追踪记录ID查询追踪信息关注类型详细信息
	 *
	 * @param trackId
	 * @return
	 */
	List<TrackAttentionVO> selectTrackAttentionDetailByTrackId(Long trackId);

}
