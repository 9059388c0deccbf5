/*
 * Service for track records. It covers the save, update, remove, paging, detail and edit-load
 * calls made by TrackController, plus lookups by id. It also provides a change of attention level
 * and a count of track records relative to a psychological consultation entry, both driven by
 * parameter maps. Two detail shapes exist: the full check view and a simpler one.
 */
package com.mirario.problematical.students.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.problematical.students.entity.Track;
import com.mirario.problematical.students.vo.TrackVO;
import com.mirario.problematical.students.vo.param.TrackRecordPageParamVO;
import com.mirario.problematical.students.vo.result.SimpleTrackDetailForCheckResultVO;
import com.mirario.problematical.students.vo.result.TrackDetailForCheckResultVO;
import com.mirario.problematical.students.vo.result.TrackRecordPageResultVO;

import java.util.Map;

/**
 * 跟踪记录表 服务类
 *
 */
public interface ITrackService extends IService<Track> {

	IPage<TrackVO> selectTrackPage(IPage<TrackVO> page, TrackVO track);

	boolean saveTrackRecord(TrackVO trackVO);

	IPage<TrackRecordPageResultVO> selectStudentsTrackPageByCondition(IPage<TrackRecordPageResultVO> page, TrackRecordPageParamVO trackRecordPageParamVO);

	boolean updateTrackById(TrackVO trackVO);

	Track selectTrackById(Long id);

	TrackDetailForCheckResultVO searchTrackDetailById(Long trackId);

	boolean removeTrackById(Long trackId);

	/**
	 * A lighter alternative to searchTrackDetailById, returning SimpleTrackDetailForCheckResultVO
	 * for the same track id.
	 */
	SimpleTrackDetailForCheckResultVO searchSimpleTrackDetailById(Long trackId);

	TrackVO selectTrackForUpdate(Long trackId);

	boolean modifyTrackAttentionLevel(Map<String, Object> param);

	Integer countTrackBeforePsy(Map<String, Object> param);
}
