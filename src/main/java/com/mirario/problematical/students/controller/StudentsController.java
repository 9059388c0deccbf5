/*
 * Exposes one endpoint that imports students of concern from an uploaded Excel file. The caller
 * must be a tutor, and the file must be present. The rows are read by a
 * StudentsTemplateReadListener, built for each request from the current user, the dictionary
 * client and the students service, and ExcelImportUtils drives the reading. Any exception,
 * including the role and null checks, is caught and returned as a failure R through buildR.
 */
package com.mirario.problematical.students.controller;

import cn.hutool.core.lang.Assert;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.excel.utils.ExcelImportUtils;
import com.mirario.problematical.students.excel.listener.StudentsTemplateReadListener;
import com.mirario.problematical.students.excel.template.StudentsImportTemplate;
import com.mirario.problematical.students.service.IStudentsService;
import com.mirario.problematical.students.util.UserRoleCheckUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.feign.IDictClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 重点学生表 控制器
 */
@RestController
@RequestMapping("/students")
@Api(value = "重点学生表", tags = "重点学生表接口")
@AllArgsConstructor
public class StudentsController extends BladeController implements IControllerCommon {

    private IStudentsService studentsService;

    /**
     * Passed to the listener only; this controller makes no dictionary calls itself.
     */
    private IDictClient dictClient;

    @PostMapping("/importStudentsWithExcel")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "重点学生管理-通过excel导入重点学生", notes = "传入file")
    public R importExcel(@RequestParam("file") MultipartFile file) {
        try {
            // The role check comes before the file is touched. A non-tutor gets a failure response
            // carrying this message, and nothing is read.
            if (!UserRoleCheckUtil.INSTANCE.isUserTutor()) {
                throw new RuntimeException("当前用户不是辅导员，不可以进行操作");
            }
            // A missing file makes Assert.notNull throw, and the catch below turns that into a
            // failure response instead of an error page.
            Assert.notNull(file);
            // Each call builds its own listener instance, bound to the user who made the request.
            StudentsTemplateReadListener listener = new StudentsTemplateReadListener(AuthUtil.getUser(), dictClient, studentsService);
            // The import result from ExcelImportUtils is returned unchanged as the response body.
            return ExcelImportUtils.importExcel(file, listener, new StudentsImportTemplate());
        } catch (Exception e) {
            return buildR(e);
        }
    }
}
