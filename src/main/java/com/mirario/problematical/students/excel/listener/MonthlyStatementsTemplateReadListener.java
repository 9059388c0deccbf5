/*
 * Validates the rows of an imported monthly-statement spreadsheet and saves the ones that pass.
 * verifyHandler checks one row and records each failure through setErrorMessage, and saveDataBase
 * hands the passing rows to the service. Each row is checked against the current user's students,
 * the current calendar month and the key-student records, all through IMonthlyStatementService.
 */
package com.mirario.problematical.students.excel.listener;

import com.newcapec.basedata.excel.listener.ExcelTemplateReadListenerV1;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.excel.template.MonthlyStatementsImportTemplate;
import com.mirario.problematical.students.service.IMonthlyStatementService;

import java.time.LocalDate;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.secure.BladeUser;

/**
 * 月报表 导入Excel监听
 */
public class MonthlyStatementsTemplateReadListener extends ExcelTemplateReadListenerV1<MonthlyStatementsImportTemplate> {

    private IMonthlyStatementService monthlyStatementService;

    public MonthlyStatementsTemplateReadListener(BladeUser user, IMonthlyStatementService monthlyStatementService) {
        super(user);
        this.monthlyStatementService = monthlyStatementService;
        // Called here, after the service field is set, so any set-up placed in afterInit can
        // already use it.
        afterInit();
    }

    public String getRedisKeyPrefix() {
        // Scoped by user ID, so imports by different users keep separate keys.
        return "system:problematic-monthly-statement:" + user.getUserId();
    }

    public void afterInit() {

    }

    public void importEnd() {

    }

    public boolean saveDataBase(List<MonthlyStatementsImportTemplate> successList, BladeUser user) {
        monthlyStatementService.saveMonthlyStatementByImport(successList, user);
        // Reports success unconditionally, so a failure in the service surfaces only as an
        // exception.
        return true;
    }

    @Override
    public boolean verifyHandler(MonthlyStatementsImportTemplate entity) {
        boolean isSuccess = true;

        //验证excel里学号不能为空 且 是当前辅导员带班的学生 且 本月尚无月报 且 是重点学生
        if(StringUtils.isBlank(entity.getStudentNo())) {
            setErrorMessage(entity, "【学号】不能为空");
            isSuccess = false;
        } else {
            // Queried again for every row that has a student number, and the row passes this step
            // only if its number is in the returned list.
            List<String> studentNos = monthlyStatementService.selectStudentNoByUserId(user.getUserId());
            if(!studentNos.contains(entity.getStudentNo())) {
                setErrorMessage(entity, "学号(" + entity.getStudentNo() + ")不是当前辅导员带班的学生");
                isSuccess = false;
            } else {

                // Year and month come from the system clock at validation time, so a row is
                // rejected only when a statement for that student already exists in the current
                // month.
                Long monthlyStatementId = monthlyStatementService.selectMSIdByStuNo(entity.getStudentNo(), LocalDate.now().getYear(), LocalDate.now().getMonthValue());

                if(monthlyStatementId != null) {
                    setErrorMessage(entity, "学号为" + entity.getStudentNo() + "的同学已在本月的月报表中存在");
                    isSuccess = false;
                }
                else {
                    Students stu = monthlyStatementService.selectProStuIdByStudentNo(entity.getStudentNo());
                    if(stu == null || stu.getId() == null) {
                        setErrorMessage(entity, "学号为" + entity.getStudentNo() + "的同学不是重点学生");
                        isSuccess = false;
                    } else {
                        // Copied onto the row so these values travel with it into saveDataBase.
                        entity.setProStuId(stu.getId());
                        entity.setAttentionDate(stu.getAttentionDate());
                    }
                }
            }
        }

        return isSuccess;
    }
}
