/*
 * REST endpoints for track records: save, update, remove, paged list, detail view and a load for
 * the edit form. Every handler passes its input straight to ITrackService and wraps the result in
 * R. Any exception is caught and turned into a failure R by buildR from IControllerCommon.
 * Handlers that take a trackId receive it as a String and convert it with Long.valueOf. A missing
 * or non-numeric id therefore throws NumberFormatException, and the caller gets a failure response
 * with that message rather than a server error.
 */
package com.mirario.problematical.students.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.problematical.students.service.ITrackService;
import com.mirario.problematical.students.vo.TrackVO;
import com.mirario.problematical.students.vo.param.TrackRecordPageParamVO;
import com.mirario.problematical.students.vo.result.TrackDetailForCheckResultVO;
import com.mirario.problematical.students.vo.result.TrackRecordPageResultVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 跟踪记录表 控制器
 */
@RestController
@RequestMapping("/track")
@Api(value = "跟踪记录表", tags = "跟踪记录表接口")
@AllArgsConstructor
public class TrackController extends BladeController implements IControllerCommon {

    private ITrackService trackService;

    @ApiLog("重点学生管理-新增跟踪记录")
    @PostMapping("/saveTrackRecord")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "重点学生管理-新增跟踪记录", notes = "传入trackVO")
    public R saveTrackRecord(@RequestBody TrackVO trackVO) {
        try {
            // R.status turns the boolean from the service into a success or failure response with
            // no data.
            return R.status(trackService.saveTrackRecord(trackVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @ApiLog("重点学生管理-修改跟踪记录")
    @PostMapping("/updateTrackById")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "重点学生管理-修改跟踪记录", notes = "传入trackVO")
    public R updateTrackById(@RequestBody TrackVO trackVO) {
        try {
            // The record to change is identified by the id inside trackVO; the service decides how
            // the update is applied.
            return R.status(trackService.updateTrackById(trackVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @ApiLog("重点学生管理-删除跟踪记录")
    @PostMapping("/removeTrackById")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "重点学生管理-删除跟踪记录", notes = "传入trackId")
    public R removeTrackById(@ApiParam(name = "trackId", value = "跟踪记录ID", required = true) String trackId) {
        try {
            // If trackId is absent, Long.valueOf(null) throws NumberFormatException. The catch
            // returns that as a failure and the service is never called.
            return R.status(trackService.removeTrackById(Long.valueOf(trackId)));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @ApiLog("重点学生管理-分页 跟踪记录")
    @GetMapping("/pageTrackRecord")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "重点学生管理-分页 跟踪记录", notes = "传入trackRecordPageParamVO")
    public R<IPage<TrackRecordPageResultVO>> pageTrackRecord(TrackRecordPageParamVO trackRecordPageParamVO, Query query) {
        try {
            // Condition.getPage builds the page object from the paging fields bound into query.
            // The filter fields come separately from trackRecordPageParamVO, which is bound from
            // the request parameters.
            return R.data(trackService.selectStudentsTrackPageByCondition(Condition.getPage(query), trackRecordPageParamVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @ApiLog("重点学生管理-跟踪记录详情")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "重点学生管理-跟踪记录详情", notes = "传入trackId")
    public R<TrackDetailForCheckResultVO> detail(@ApiParam(name = "trackId", value = "跟踪记录ID", required = true) String trackId) {
        try {
            // Returns the read-only detail shape, TrackDetailForCheckResultVO, unlike
            // selectTrackForUpdate below.
            return R.data(trackService.searchTrackDetailById(Long.valueOf(trackId)));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    @ApiLog("重点学生管理-跟踪记录编辑（查看跟踪记录）")
    @GetMapping("/selectTrackForUpdate")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "重点学生管理-跟踪记录编辑（查看跟踪记录）", notes = "传入trackId")
    public R<TrackVO> selectTrackForUpdate(@ApiParam(name = "trackId", value = "跟踪记录ID", required = true) String trackId) {
        try {
            // Returns a TrackVO, the same type that saveTrackRecord and updateTrackById accept, so
            // the edit form can send it back to updateTrackById.
            return R.data(trackService.selectTrackForUpdate(Long.valueOf(trackId)));
        } catch (Exception e) {
            return buildR(e);
        }
    }
}
