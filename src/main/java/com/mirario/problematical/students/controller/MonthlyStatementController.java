/*
 * Exposes REST endpoints for monthly psychological reports on key students: adding students to a
 * report, paging, viewing, editing, deleting, Excel export and import, and a month-end auto-report
 * trigger. Each endpoint passes its request data to IMonthlyStatementService and wraps the result
 * in an R response. Most handlers catch any exception and turn it into an R through buildR, so
 * callers get an error response instead of a thrown error; remove and editSecondStep have no such
 * guard. Excel import first checks that the user is a tutor, then hands each row to a listener
 * built from the current user and the service.
 */
package com.mirario.problematical.students.controller;

import cn.hutool.core.lang.Assert;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.newcapec.basedata.excel.utils.ExcelExportUtils;
import com.newcapec.basedata.excel.utils.ExcelImportUtils;
import com.mirario.problematical.students.excel.listener.MonthlyStatementsTemplateReadListener;
import com.mirario.problematical.students.excel.template.MonthlyStatementsExportTemplate;
import com.mirario.problematical.students.excel.template.MonthlyStatementsImportTemplate;
import com.mirario.problematical.students.service.IMonthlyStatementService;
import com.mirario.problematical.students.util.UserRoleCheckUtil;
import com.mirario.problematical.students.vo.param.MonthlyStatementEditParamVO;
import com.mirario.problematical.students.vo.param.MonthlyStatementListParamVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementDetailVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementEditVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementPageDetailVO;
import com.mirario.problematical.students.vo.result.StudentsPageDetailVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.feign.IDictClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * The constructor from AllArgsConstructor injects both fields, so each must be a registered bean
 * for the controller to start.
 */
@RestController
@RequestMapping("/monthlystatement")
@Api(value = "心理月报表", tags = "心理月报表接口")
@AllArgsConstructor
public class MonthlyStatementController extends BladeController implements IControllerCommon {

    private IMonthlyStatementService monthlyStatementService;

    private IDictClient dictClient;

    /**
     * 心理健康上报-新增心理月报表-月报表中添加重点学生
     * @param studentsIds 插入的所有重点学生ID
     */
    @ApiLog("心理健康上报-新增心理月报表-月报表中添加重点学生")
    @PostMapping("/saveMonthlyStatement")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "心理健康上报-新增心理月报表-月报表中添加重点学生（点击添加）", notes = "传入重点学生IDstudentsId")
    public R saveMonthlyStatement(@ApiParam(name = "studentsIds", value = "插入的所有重点学生ID", required = true) String studentsIds){
        // A failure anywhere in the service call, including a null or empty ID string, comes back
        // as the R that buildR produces rather than as an exception.
        try{
            // R.status turns the service's boolean into a success or failure response, with no
            // data attached.
            return R.status(monthlyStatementService.saveMonthlyStatementCon(studentsIds));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
     * 心理健康上报-新增心理月报表-查看班主任可添加的重点学生
     */
    @ApiLog("心理健康上报-新增心理月报表-查看班主任可添加的重点学生")
    @GetMapping("/selectProStuByUserId")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "心理健康上报-新增心理月报表-查看班主任可添加的重点学生", notes = "无需传参")
    public R<List<StudentsPageDetailVO>> selectProStuByUserId(){
        // The endpoint takes no parameters, so the service must resolve the current user itself to
        // find the students it returns.
        try{
            return R.data(monthlyStatementService.selectProStuByUserId());
        } catch (Exception e){
            return buildR(e);
        }
    }

    /**
     * 心理健康上报-分页 心理月报表
     * @param monthlyStatementListParamVO  获取传入参数的对象
     * @param query Query
     * @return {@link R<IPage<MonthlyStatementPageDetailVO>>}
     */
    @ApiLog("心理健康上报-分页 心理月报表")
    @GetMapping("/pageMonthlyStatement")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "心理健康上报-分页",notes = "传入monthlyStatementListParamVO")
    public R<IPage<MonthlyStatementPageDetailVO>> list(MonthlyStatementListParamVO monthlyStatementListParamVO,Query query) {
        // The year and month checks run before any query, so a request missing either one returns
        // the buildR error without touching the database.
        try {
            // Hutool's Assert throws IllegalArgumentException, which the catch below turns into an
            // R.
            Assert.notNull(monthlyStatementListParamVO);
            // notBlank rejects null, empty and whitespace-only strings, so a recordDateYear of "
            // " fails here.
            Assert.notBlank(monthlyStatementListParamVO.getRecordDateYear());
            Assert.notBlank(monthlyStatementListParamVO.getRecordDateMonth());
            // Condition.getPage builds the page object from the Query's current and size values
            // before the service fills it with records.
            return R.data(monthlyStatementService.selectMonthlyStatementPageByCondition(Condition.getPage(query), monthlyStatementListParamVO));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
    * 心理健康上报-月报表信息-详情
    *
    * @param monthlyStatementId 传入的心理月报表ID
    * @return {@link R<MonthlyStatementDetailVO>}
    */
    @ApiLog("心理健康上报-月报表信息-详情")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "心理健康上报-月报表信息-详情", notes = "传入monthlyStatementId")
    public R<MonthlyStatementDetailVO> detail(
            @ApiParam(name = "monthlyStatementId",value = "心理月报表ID",required = true) String monthlyStatementId
    ){
        try{
            // Long.valueOf throws NumberFormatException for input such as "12a" or a null ID; the
            // catch turns that into the buildR response.
            return R.data(monthlyStatementService.detail(Long.valueOf(monthlyStatementId)));
        } catch (Exception e) {
            return buildR(e);
        }
    }

    /**
    * 心理健康上报-按心理月报表ID删除
    *
    * @param monthlyStatementId 传入的心理月报表ID
    * @return {@link R}
    */
    @ApiLog("心理健康上报-按心理月报表ID删除")
    @PostMapping("/removeById")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "心理健康上报-按心理月报表ID删除", notes = "传入monthlyStatementId")
    public R remove(@ApiParam(value = "心理月报表ID",required = true) String monthlyStatementId) {
        // Without a try block, a non-numeric ID or a service failure propagates out of this method
        // rather than passing through buildR.
        return R.status(monthlyStatementService.removeMonthlyStatementById(Long.valueOf(monthlyStatementId)));
    }

    /**
    * 心理健康上报-月报表信息-编辑（查看月报表信息）
    *
    * @param monthlyStatementId 传入的心理月报表ID
    * @return {@link R<MonthlyStatementEditVO>}
    */
    @ApiLog(value = "心理健康上报-月报表信息-编辑（查看月报表信息）")
    @GetMapping("/editFirstStep")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "心理健康上报-月报表信息-编辑（查看月报表信息）", notes = "传入monthlyStatementId")
    public R<MonthlyStatementEditVO> editFirstStep(@ApiParam(name = "monthlyStatementId",value = "心理月报表ID",required = true)  String monthlyStatementId){
        try{
            // Uses the same ID parsing as detail but returns the edit view that the client fills
            // in before it calls editSecondStep.
            return R.data(monthlyStatementService.editFirstStep(Long.valueOf(monthlyStatementId)));
        } catch (Exception e){
            return buildR(e);
        }
    }

    /**
    * 心理健康上报-月报表信息-编辑（提交月报表信息）
    *
    * @param monthlyStatementEditParamVO 传入的重点学生信息
    * @return {@link R}
    */
    @ApiLog(value = "心理健康上报-月报表信息-编辑（提交月报表信息）")
    @PostMapping("/editSecondStep")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "心理健康上报-月报表信息-编辑（提交月报表信息）",notes = "传入monthlyStatementEditParamVO")
    public R editSecondStep(@Valid @RequestBody MonthlyStatementEditParamVO monthlyStatementEditParamVO){
        // @Valid runs bean validation on the JSON body before this line, so a body that breaks its
        // constraints is rejected before the service is reached.
        return R.status(monthlyStatementService.editSecondStep(monthlyStatementEditParamVO));
    }

    /**
     * Takes the same filter object as the paged list but does not assert year or month, so any
     * narrowing of the export is left to the service.
     */
    @GetMapping("/exportMonthlyStatementByCondition")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "心理健康上报-心理月报表导出",notes = "传入monthlyStatementListParamVO")
    public void exportMonthlyStatementByCondition(MonthlyStatementListParamVO monthlyStatementListParamVO, HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The service query runs first, then ExcelExportUtils writes the rows into the response
        // with the export template's columns.
        ExcelExportUtils.exportData("心理月报表数据导出",new MonthlyStatementsExportTemplate(),
                monthlyStatementService.searchMonthlyStatementForExport(monthlyStatementListParamVO),request,response);
    }

    /**
     * 获取心理月报表导入模板
     */
    @PostMapping("/getMonthlyStatementImportTemplateFile")
    @ApiOperationSupport(order = 11)
    @ApiOperation(value = "心理健康上报-获取心理月报表模板", notes = "无需传参")
    public void getMonthlyStatementImportTemplateFile(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Writes an empty import template to the response, together with the help content the
        // service supplies for filling it in.
        ExcelExportUtils.exportTemplate("心理月报表导入模板",new MonthlyStatementsImportTemplate(), monthlyStatementService.getMonthlyStatementExcelImportHelp(),request,response);
    }

    @PostMapping("/monthlyStatementImportErrorData")
    @ApiOperationSupport(order = 12)
    @ApiOperation(value = "心理健康上报-数据导入-导入失败数据导出", notes = "传errorKey")
    public void monthlyStatementImportErrorData(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Returns the rows that failed a previous import, using the import template's layout so
        // users can correct them and upload again.
        ExcelExportUtils.exportErrorNew("心理月报表导入失败数据",new MonthlyStatementsImportTemplate(), null,request,response);
    }

    @PostMapping("/importMonthlyStatementWithExcel")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "心理健康上报-通过excel导入心理月报表", notes = "传入file")
    public R importExcel(@RequestParam("file") MultipartFile file, HttpServletRequest request) {
        try{
            // The role check comes before the file is read, so a user who is not a tutor gets an
            // error response even when the upload is valid.
            if(!UserRoleCheckUtil.INSTANCE.isUserTutor()){
                throw new RuntimeException("当前用户不是辅导员，不可以进行操作");
            }
            Assert.notNull(file);
            // The listener gets the user from the current request up front, so rows it saves
            // during parsing are tied to the uploader.
            MonthlyStatementsTemplateReadListener listener = new MonthlyStatementsTemplateReadListener(AuthUtil.getUser(), monthlyStatementService);
            // ExcelImportUtils parses the upload against the import template and feeds each row to
            // the listener; its R result goes straight back to the client.
            return ExcelImportUtils.importExcel(file,listener, new MonthlyStatementsImportTemplate());
        } catch (Exception e){
            return buildR(e);
        }
    }

    /**
     * This endpoint is meant to be called by a scheduled job, so it needs no request parameters;
     * the service decides which reports are due.
     */
    @ApiLog(value = "月底自动上报定时任务调用接口")
    @PostMapping("/endMonthAutoReport")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "月底自动上报定时任务调用接口", notes = "无需传参")
    public R endMonthAutoReport() {
        try {
            return R.status(monthlyStatementService.endMonthAutoReport());
        } catch (Exception e) {
            return buildR(e);
        }
    }

}
