package com.mirario.problematical.students.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.TrackFile;
import com.mirario.problematical.students.vo.TrackFileVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 跟踪文件 Mapper 接口
 *
 */
public interface TrackFileMapper extends BaseMapper<TrackFile> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param trackFile
	 * @return
	 */
	List<TrackFileVO> selectTrackFilePage(IPage page, TrackFileVO trackFile);

	/**
	 * 通过追踪记录ID查询
	 * @param trackId
	 * @return
	 */
	List<TrackFile> searchByTrackId(@Param("trackId") Long trackId);

	/**
	 * 根据trackId逻辑删除
	 * @param params
	 */
	void logicalRemoveByTrackId(Map<String, Long> params);

	/**
	 * 根据Id逻辑删除
	 * @param params
	 */
	void logicalRemoveByIds(Map<String, Object> params);

}
