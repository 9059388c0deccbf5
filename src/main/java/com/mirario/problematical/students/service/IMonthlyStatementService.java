/*
 * Contract for monthly statements of students of concern; it inherits the generic MyBatis-Plus
 * CRUD operations from IService. Beyond CRUD it covers creating statements for chosen students,
 * paged and detail queries, a two-step edit, Excel export and import, and an automatic month-end
 * report. Statements are tied to a calendar month, so several lookups take a year and month
 * alongside a student number.
 */
package com.mirario.problematical.students.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.mirario.problematical.students.entity.MonthlyStatement;
import com.mirario.problematical.students.entity.Students;
import com.mirario.problematical.students.excel.template.MonthlyStatementsExportTemplate;
import com.mirario.problematical.students.excel.template.MonthlyStatementsImportTemplate;
import com.mirario.problematical.students.vo.param.MonthlyStatementEditParamVO;
import com.mirario.problematical.students.vo.param.MonthlyStatementListParamVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementDetailVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementEditVO;
import com.mirario.problematical.students.vo.result.MonthlyStatementPageDetailVO;
import com.mirario.problematical.students.vo.result.StudentsPageDetailVO;

import java.util.List;

import org.springblade.core.secure.BladeUser;

/**
 * 心理月报表 服务类
 */
public interface IMonthlyStatementService extends IService<MonthlyStatement> {

	/**
	 * studentsIds is a comma-separated list of Students ids; students that already have a
	 * statement for the current month are skipped.
	 */
	boolean saveMonthlyStatementCon(String studentsIds);

	List<StudentsPageDetailVO> selectProStuByUserId();

	IPage<MonthlyStatementPageDetailVO> selectMonthlyStatementPageByCondition(IPage<MonthlyStatementPageDetailVO> page, MonthlyStatementListParamVO query);

	MonthlyStatementDetailVO detail(Long monthlyStatementId);

	boolean removeMonthlyStatementById(Long monthlyStatementId);

	/**
	 * The first edit step only reads: it returns the statement's detail view copied into the edit
	 * shape, and editSecondStep performs the save.
	 */
	MonthlyStatementEditVO editFirstStep(Long monthlyStatementId);

	/**
	 * Saves the edited statement and marks it as reported.
	 */
	boolean editSecondStep(MonthlyStatementEditParamVO monthlyStatementEditParamVO);

	List<MonthlyStatementsExportTemplate> searchMonthlyStatementForExport(MonthlyStatementListParamVO query);

	List<String> getMonthlyStatementExcelImportHelp();

	/**
	 * The user argument is recorded as the creator of each imported statement.
	 */
	boolean saveMonthlyStatementByImport(List<MonthlyStatementsImportTemplate> successList, BladeUser user);

	List<String> selectStudentNoByUserId(Long userId);

	/**
	 * year and month pick the calendar month whose statement id is wanted for that student number.
	 */
	Long selectMSIdByStuNo(String studentNo, int year, int month);

	Students selectProStuIdByStudentNo(String studentNo);

	/**
	 * Fills in the current month for every student of concern that has no statement yet.
	 */
	boolean endMonthAutoReport();
}
