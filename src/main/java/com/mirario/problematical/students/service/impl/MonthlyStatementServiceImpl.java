/*
 * Creates and maintains monthly statements for students of concern. Every new statement is built
 * by newStatement from the Students row fetched through studentsService.getById, then saved.
 * saveMonthlyStatementCon makes not-yet-reported statements for chosen ids,
 * saveMonthlyStatementByImport makes reported ones from imported rows, and endMonthAutoReport
 * fills the current month's gaps. Editing is two calls: editFirstStep reads the detail view, and
 * editSecondStep writes it back as reported. Queries, deletion and export go straight to
 * MonthlyStatementMapper.
 */
package com.mirario.problematical.students.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.MonthlyStatement;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.enums.ProblematicMonthlyStatementRecordStatusEnum;
import com.mirario.problematical.students.enums.ProblematicMonthlyStatementWeatherFundEnum;
import com.mirario.problematical.students.enums.ProblematicMonthlyStatementWeatherInterveneEnum;
import com.mirario.problematical.students.enums.ProblematicMonthlyStatementWeatherMedicineEnum;
import com.mirario.problematical.students.enums.ProblematicMonthlyStatementWeatherNotifyEnum;
import com.mirario.problematical.students.excel.template.MonthlyStatementsExportTemplate;
import com.mirario.problematical.students.excel.template.MonthlyStatementsImportTemplate;
import com.mirario.problematical.students.mapper.MonthlyStatementMapper;
import com.mirario.problematical.students.service.IMonthlyStatementService;
import com.mirario.problematical.students.service.IStudentsService;
import com.mirario.problematical.students.vo.param.MonthlyStatementEditParamVO;
import com.mirario.problematical.students.vo.param.MonthlyStatementListParamVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementDetailVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementEditVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementPageDetailVO;
import com.mirario.problematical.students.vo.result.StudentsPageDetailVO;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.tool.constant.BladeConstant;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.core.tool.utils.Func;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 心理月报表 服务实现类
 */
@Service
@AllArgsConstructor
public class MonthlyStatementServiceImpl extends BasicServiceImpl<MonthlyStatementMapper, MonthlyStatement> implements IMonthlyStatementService {

    /**
     * Used only for getById, to load the Students row that newStatement copies from.
     */
    private IStudentsService studentsService;

    /**
     * The ids arrive comma-separated; a student already in this month's statement is skipped.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveMonthlyStatementCon(String studentsIds) {
        // Captured once, so every id in the batch is checked against the same year and month.
        LocalDate now = LocalDate.now();
        // Func.toLongList splits the comma string into Long ids, so "11,12" is processed as 11 and
        // then 12.
        Func.toLongList(studentsIds).forEach(proStuId -> {
            // A null result means the student has no statement for this year and month. For
            // example, if id 11 already has one and id 12 does not, only 12 gets a new, unreported
            // statement.
            if (baseMapper.weatherHasExist(proStuId, now.getYear(), now.getMonthValue()) == null) {
                // If getById finds no student, newStatement throws a NullPointerException, and
                // rollbackFor undoes every statement already saved in this call.
                save(newStatement(studentsService.getById(proStuId), ProblematicMonthlyStatementRecordStatusEnum.NOT_RECORDED, AuthUtil.getUserId()));
            }
        });
        // Returns true whenever it finishes; a problem surfaces as an exception, never as false.
        return true;
    }

    @Override
    public List<StudentsPageDetailVO> selectProStuByUserId() {
        // Scoped to the logged-in user; the two remaining mapper arguments are passed as null.
        return baseMapper.selectProStuByUserId(AuthUtil.getUserId(), null, null);
    }

    @Override
    public IPage<MonthlyStatementPageDetailVO> selectMonthlyStatementPageByCondition(IPage<MonthlyStatementPageDetailVO> page, MonthlyStatementListParamVO query) {
        // The page is passed to the mapper for paging, and the rows it returns are set back onto
        // that same page object, which is returned.
        return page.setRecords(baseMapper.selectMonthlyStatementPageByCondition(page, query));
    }

    @Override
    public MonthlyStatementDetailVO detail(Long monthlyStatementId) {
        return baseMapper.selectMonthlyStatementDetailById(monthlyStatementId);
    }

    @Override
    public boolean removeMonthlyStatementById(Long monthlyStatementId) {
        // The mapper's result is not inspected, so true is returned even when no row matched the
        // id.
        baseMapper.deleteByMonthlyStatementId(monthlyStatementId);
        return true;
    }

    @Override
    public MonthlyStatementEditVO editFirstStep(Long monthlyStatementId) {
        // The detail view is reused as the edit view by copying matching properties into
        // MonthlyStatementEditVO.
        return BeanUtil.copyProperties(detail(monthlyStatementId), MonthlyStatementEditVO.class);
    }

    /**
     * The filled statement counts as reported.
     */
    @Override
    public boolean editSecondStep(MonthlyStatementEditParamVO monthlyStatementEditParamVO) {
        // updateById locates the row by id, so the statement's id has to arrive in the param and
        // survive this copy.
        MonthlyStatement monthlyStatement = BeanUtil.copyProperties(monthlyStatementEditParamVO, MonthlyStatement.class);
        // The status is forced here, whatever the param carries.
        monthlyStatement.setRecordStatus(ProblematicMonthlyStatementRecordStatusEnum.RECORDED.getRecordStatusCode());
        monthlyStatement.setUpdateUser(AuthUtil.getUserId());
        // The update user and time are set by hand before updateById runs.
        monthlyStatement.setUpdateTime(new Date());
        return updateById(monthlyStatement);
    }

    @Override
    public List<MonthlyStatementsExportTemplate> searchMonthlyStatementForExport(MonthlyStatementListParamVO query) {
        return baseMapper.searchMonthlyStatementForExport(query);
    }

    @Override
    public List<String> getMonthlyStatementExcelImportHelp() {
        // Each help line is built from the enum codes and descriptions, so the text follows
        // whatever codes those enums define.
        return Arrays.asList("*学号：本人带班的重点学生的学号，本月尚无月报的学生",
                "是否干预：" + ProblematicMonthlyStatementWeatherInterveneEnum.YES_INTERVENE.getInterveneCode() + "-" + ProblematicMonthlyStatementWeatherInterveneEnum.YES_INTERVENE.getInterveneDesc()
                        + "，" + ProblematicMonthlyStatementWeatherInterveneEnum.NO_INTERVENE.getInterveneCode() + "-" + ProblematicMonthlyStatementWeatherInterveneEnum.NO_INTERVENE.getInterveneDesc(),
                "是否服药：" + ProblematicMonthlyStatementWeatherMedicineEnum.YES_MEDICINE.getMedicineCode() + "-" + ProblematicMonthlyStatementWeatherMedicineEnum.YES_MEDICINE.getMedicineDesc()
                        + "，" + ProblematicMonthlyStatementWeatherMedicineEnum.NO_MEDICINE.getMedicineCode() + "-" + ProblematicMonthlyStatementWeatherMedicineEnum.NO_MEDICINE.getMedicineDesc(),
                "是否告知家长：" + ProblematicMonthlyStatementWeatherNotifyEnum.YES_NOTIFY.getNotifyCode() + "-" + ProblematicMonthlyStatementWeatherNotifyEnum.YES_NOTIFY.getNotifyDesc()
                        + "，" + ProblematicMonthlyStatementWeatherNotifyEnum.NO_NOTIFY.getNotifyCode() + "-" + ProblematicMonthlyStatementWeatherNotifyEnum.NO_NOTIFY.getNotifyDesc(),
                "是否资助：" + ProblematicMonthlyStatementWeatherFundEnum.YES_FUND.getFundCode() + "-" + ProblematicMonthlyStatementWeatherFundEnum.YES_FUND.getFundDesc()
                        + "，" + ProblematicMonthlyStatementWeatherFundEnum.NO_FUND.getFundCode() + "-" + ProblematicMonthlyStatementWeatherFundEnum.NO_FUND.getFundDesc(),
                "情况描述、干预情况、服药情况、告知情况、资助情况：文字说明");
    }

    /**
     * Each row is a reported statement of this month for its student.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveMonthlyStatementByImport(List<MonthlyStatementsImportTemplate> successList, BladeUser user) {
        // proStuId is marked @ExcelIgnore in the import template, so it is never read from the
        // sheet and must be filled in on each row before this call.
        successList.forEach(row -> {
            // These statements are saved as already reported, and the creator comes from the user
            // argument rather than from AuthUtil.
            MonthlyStatement monthlyStatement = newStatement(studentsService.getById(row.getProStuId()), ProblematicMonthlyStatementRecordStatusEnum.RECORDED, user.getUserId());
            // This copy runs after newStatement, so row properties with matching names (proStuId,
            // attentionDate, situationDescription and the yes/no fields) replace what was taken
            // from the student.
            BeanUtil.copyProperties(row, monthlyStatement);
            save(monthlyStatement);
        });
        return true;
    }

    @Override
    public List<String> selectStudentNoByUserId(Long userId) {
        return baseMapper.selectStudentNoByUserId(userId);
    }

    @Override
    public Long selectMSIdByStuNo(String studentNo, int year, int month) {
        return baseMapper.selectMSIdByStuNo(studentNo, year, month);
    }

    @Override
    public Students selectProStuIdByStudentNo(String studentNo) {
        return baseMapper.selectProStuIdByStudentNo(studentNo);
    }

    /**
     * At month end every student of concern without a statement this month gets one: carried over
     * from the last earlier statement, or made from the student when there is none.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean endMonthAutoReport() {
        // Sized for the three keys put below.
        Map<String, Integer> params = new HashMap<>(3);
        params.put("year", LocalDate.now().getYear());
        params.put("month", LocalDate.now().getMonthValue());
        // The status code is turned into an Integer, so RECORDED's code must be numeric. Otherwise
        // NumberFormatException stops the run, and the transaction rolls back.
        params.put("recordStatus", Integer.valueOf(ProblematicMonthlyStatementRecordStatusEnum.RECORDED.getRecordStatusCode()));
        // The bulk carry-over query runs only when the count finds earlier statements to carry.
        if (baseMapper.countMonthlyStatementBeforeCurrentMonth(params) > 0) {
            baseMapper.recordMonthlyStatementBeforeCurrentMonth(params);
        }
        // Read after the carry-over step, inside the same transaction, so statements that step
        // wrote are already in the table when this list is produced. Each id returned gets a
        // reported statement built from its student.
        baseMapper.selectProStuIdNotRecorded().forEach(proStuId ->
                save(newStatement(studentsService.getById(proStuId), ProblematicMonthlyStatementRecordStatusEnum.RECORDED, AuthUtil.getUserId())));
        return true;
    }

    /**
     * This month's statement of a student, with the student's attention level, date and
     * description.
     */
    private MonthlyStatement newStatement(Students students, ProblematicMonthlyStatementRecordStatusEnum recordStatus, Long userId) {
        // Double-brace initialisation: the result is an anonymous subclass of MonthlyStatement
        // whose initializer block calls the setters below.
        return new MonthlyStatement() {{
            // proStuId takes the Students row id, not students.getStudentId().
            setProStuId(students.getId());
            setAttentionDate(students.getAttentionDate());
            setAttentionLevel(students.getAttentionLevel());
            setSituationDescription(students.getSituationDescription());
            // The record time is always today, whichever status is passed in.
            setRecordTime(LocalDate.now());
            setRecordStatus(recordStatus.getRecordStatusCode());
            // The creator, create time and not-deleted flag are set here by hand, because save is
            // called directly on this object.
            setCreateUser(userId);
            setCreateTime(new Date());
            setIsDeleted(BladeConstant.DB_NOT_DELETED);
        }};
    }
}
