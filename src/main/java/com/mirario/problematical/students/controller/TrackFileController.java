/*
 * Exposes HTTP endpoints under /trackfile for the attachments of a tracking record, and the whole
 * controller is guarded by the permissionAllV2() check. One endpoint looks up the attachment list
 * for a record ID through ITrackFileService. The other streams a file by handing the raw request
 * and response to FileDownloadUtil. The service is supplied through the constructor.
 */
package com.mirario.problematical.students.controller;

import cn.hutool.core.lang.Assert;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.mirario.problematical.students.entity.TrackFile;
import com.mirario.problematical.students.service.ITrackFileService;
import com.mirario.problematical.students.util.FileDownloadUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 跟踪记录附件表 控制器
 *
 */
@RestController
@RequestMapping({"/trackfile"})
@PreAuth("permissionAllV2()")
@Api(value = "跟踪记录附件表", tags = "跟踪记录附件表接口")
public class TrackFileController extends BladeController implements IControllerCommon {

    // Set once by the constructor and used for the attachment lookup.
    private ITrackFileService trackFileService;

    @ApiLog("重点学生管理-通过跟踪记录ID获取跟踪记录附件 跟踪记录附件表")
    @GetMapping({"/searchByTrackId"})
    @ApiOperationSupport(
            order = 1
    )
    @ApiOperation(
            value = "重点学生管理-通过跟踪记录ID获取跟踪记录附件",
            notes = "传入trackId"
    )
    public R<List<TrackFile>> searchByTrackId(@ApiParam(readOnly = true,name = "trackId",value = "跟踪记录ID") String trackId) {
        // A blank or missing trackId fails the assertion, and a non-numeric one fails
        // Long.valueOf. Both exceptions, like any thrown by the service, land in the catch and are
        // turned into the response by buildR instead of propagating.
        try{
            Assert.notEmpty(trackId);
            return R.data(trackFileService.searchByTrackId(Long.valueOf(trackId)));
        }catch (Exception e){
            return buildR(e);
        }
    }

    @GetMapping({"/downLoadTrackFile"})
    @ApiOperationSupport(
            order = 29
    )
    @ApiOperation(
            value = "重点学生管理-下载附件",
            notes = "传入fileUrl和fileName"
    )
    public void downLoadTrackFile(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The utility reads the file details from the request itself and writes the file straight
        // to the response, so this method takes no parameters of its own.
        FileDownloadUtil.INSTANCE.downloadFile(request, response);
    }
    public TrackFileController(final ITrackFileService trackFileService) {
        this.trackFileService = trackFileService;
    }
}
