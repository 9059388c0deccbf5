package com.mirario.problematical.students.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.mirario.problematical.students.entity.MonthlyStatement;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.excel.template.MonthlyStatementsExportTemplate;
import com.mirario.problematical.students.excel.template.MonthlyStatementsImportTemplate;
import com.mirario.problematical.students.mapper.MonthlyStatementMapper;
import com.mirario.problematical.students.service.IMonthlyStatementService;
import com.mirario.problematical.students.vo.param.MonthlyStatementEditParamVO;
import com.mirario.problematical.students.vo.param.MonthlyStatementListParamVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementDetailVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementEditVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementPageDetailVO;
import com.mirario.problematical.students.vo.result.StudentsPageDetailVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springframework.stereotype.Service;

/**
 * 心理月报表 服务实现类
 */
@Service
public class MonthlyStatementServiceImpl extends BasicServiceImpl<MonthlyStatementMapper, MonthlyStatement> implements IMonthlyStatementService {

    @Override
    public boolean saveMonthlyStatementCon(String studentsIds) {
        throw new UnsupportedOperationException("saveMonthlyStatementCon");
    }

    @Override
    public List<StudentsPageDetailVO> selectProStuByUserId() {
        throw new UnsupportedOperationException("selectProStuByUserId");
    }

    @Override
    public IPage<MonthlyStatementPageDetailVO> selectMonthlyStatementPageByCondition(IPage<MonthlyStatementPageDetailVO> page, MonthlyStatementListParamVO query) {
        throw new UnsupportedOperationException("selectMonthlyStatementPageByCondition");
    }

    @Override
    public MonthlyStatementDetailVO detail(Long monthlyStatementId) {
        throw new UnsupportedOperationException("detail");
    }

    @Override
    public boolean removeMonthlyStatementById(Long monthlyStatementId) {
        throw new UnsupportedOperationException("removeMonthlyStatementById");
    }

    @Override
    public MonthlyStatementEditVO editFirstStep(Long monthlyStatementId) {
        throw new UnsupportedOperationException("editFirstStep");
    }

    @Override
    public boolean editSecondStep(MonthlyStatementEditParamVO monthlyStatementEditParamVO) {
        throw new UnsupportedOperationException("editSecondStep");
    }

    @Override
    public List<MonthlyStatementsExportTemplate> searchMonthlyStatementForExport(MonthlyStatementListParamVO query) {
        throw new UnsupportedOperationException("searchMonthlyStatementForExport");
    }

    @Override
    public List<String> getMonthlyStatementExcelImportHelp() {
        throw new UnsupportedOperationException("getMonthlyStatementExcelImportHelp");
    }

    @Override
    public boolean saveMonthlyStatementByImport(List<MonthlyStatementsImportTemplate> successList, BladeUser user) {
        throw new UnsupportedOperationException("saveMonthlyStatementByImport");
    }

    @Override
    public List<String> selectStudentNoByUserId(Long userId) {
        throw new UnsupportedOperationException("selectStudentNoByUserId");
    }

    @Override
    public Long selectMSIdByStuNo(String studentNo, int year, int month) {
        throw new UnsupportedOperationException("selectMSIdByStuNo");
    }

    @Override
    public Students selectProStuIdByStudentNo(String studentNo) {
        throw new UnsupportedOperationException("selectProStuIdByStudentNo");
    }

    @Override
    public boolean endMonthAutoReport() {
        throw new UnsupportedOperationException("endMonthAutoReport");
    }
}
