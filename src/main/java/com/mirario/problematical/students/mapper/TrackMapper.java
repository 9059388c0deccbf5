package com.mirario.problematical.students.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.Track;
import com.mirario.problematical.students.vo.TrackVO;
import com.mirario.problematical.students.vo.param.TrackRecordPageParamVO;
import com.mirario.problematical.students.vo.result.SimpleTrackDetailForCheckResultVO;
import com.mirario.problematical.students.vo.result.TrackDetailForCheckResultVO;
import com.mirario.problematical.students.vo.result.TrackRecordPageResultVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 追踪记录表 Mapper 接口
 *
 */
public interface TrackMapper extends BaseMapper<Track> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param track
	 * @return
	 */
	List<TrackVO> selectTrackPage(IPage page, TrackVO track);

	/**
	 * 根据条件查询记录详情
	 *
	 * @param page
	 * @param query
	 * @return
	 */
	List<TrackRecordPageResultVO> selectStudentsTrackPageByCondition(IPage<TrackRecordPageResultVO> page,
																	 @Param(value = "query") TrackRecordPageParamVO query);

	/**
	 * 根据ID查询追踪记录详情信息
	 *
	 * @param trackId
	 * @return
	 */
	TrackDetailForCheckResultVO searchTrackDetailById(@Param(value = "trackId") Long trackId);

	/**
	 * 简单查询
	 *
	 * @param trackId
	 */
	SimpleTrackDetailForCheckResultVO searchSimpleTrackDetailById(@Param(value = "trackId") Long trackId);

	/**
	 * 删除追踪记录
	 * @param params
	 */
	void removeTrackById(Map<String, Long> params);

	/**
	 * 根据Id查询追踪信息
	 * @param trackId
	 * @return
	 */
	TrackVO selectTrackForUpdate(@Param(value = "trackId") Long trackId);

	/**
	 * 修改追踪记录---修改学生管控等级
	 * @param params
	 */
	void modifyTrackAttentionLevel(Map<String, Object> params);

	/**
	 * 查询最近一条追踪记录
	 * @param proStuId 问题学生ID
	 * @return 详细信息
	 */
	TrackDetailForCheckResultVO selectLastTrackDetail(@Param(value = "proStuId") Long proStuId);

	/**
	 * 查询问题学生是不是在最新的追踪记录前有追踪记录
	 * @param params
	 * @return
	 */
	Integer countTrackBeforeRemovedTrackCreateTime(Map<String, Object> params);

    /**
     * 判断单个学生关注等级
     * @param params
     * @return
     */
    Integer countTrackBeforePsy(Map<String, Object> params);
}
