/*
 * Exercises the monthly-statement endpoints as tutor 2001. Each test starts with three students of
 * concern. 951 (level 2, two attention types) and 952 are in the tutor's class, and 954 is in the
 * other class. Most tests first add a statement for 951 through the save endpoint, then read,
 * edit, delete, export or import around it. Year and month come from today's date, so the page and
 * export queries match the statement saved during the test.
 */
package com.mirario.problematical.students;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.excel.EasyExcel;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class MonthlyStatementControllerTest extends ApiTestSupport {

	private static final String YEAR = String.valueOf(LocalDate.now().getYear());

	/**
	 * No leading zero, as getMonthValue gives it, e.g. "3" for March.
	 */
	private static final String MONTH = String.valueOf(LocalDate.now().getMonthValue());

	@BeforeEach
	void data() {
		// Only 951 has a situation description. 952 has an attention date but no description, and
		// 954 has neither. The import and month-end tests expect exactly these gaps to show up in
		// the statements.
		jdbc.update("insert into problematical_students (id, student_id, attention_level, attention_date, situation_description, track_status, is_deleted)"
			+ " values (951, 931, '2', '2026-01-05', 'sad', '1', 0), (952, 932, '1', '2026-02-05', null, '1', 0), (954, 934, '1', null, null, '1', 0)");
		// Types 1 and 3, for 951 only. The detail and export tests expect them back in this order,
		// by their labels 心理问题 and 家庭困难.
		jdbc.update("insert into problematical_stu_attention (id, pro_stu_id, attention_type, is_deleted) values (971, 951, '1', 0), (972, 951, '3', 0)");
	}

	/**
	 * Every request in this class is signed as user 2001, the tutor of class 91; only the role
	 * string varies.
	 */
	private MockHttpServletRequestBuilder as(MockHttpServletRequestBuilder request, String roles) {
		return request.header(AUTH, token(2001, roles));
	}

	private long addStatement() throws Exception {
		// The repeated id in "951,951" must still give one row, because the next line uses
		// queryForObject, which fails when more than one row comes back.
		mvc.perform(as(post("/monthlystatement/saveMonthlyStatement").param("studentsIds", "951,951"), "tutor")).andExpect(jsonPath("$.success").value(true));
		return jdbc.queryForObject("select id from problematical_monthly_statement where pro_stu_id = 951", Long.class);
	}

	/**
	 * headRowNumber(0) returns the header as row 0, with cells keyed by column index, so callers
	 * skip or index past it themselves.
	 */
	private List<Map<Integer, String>> read(byte[] xlsx, int sheet) {
		return EasyExcel.read(new ByteArrayInputStream(xlsx)).sheet(sheet).headRowNumber(0).doReadSync();
	}

	@Test
	void saveMonthlyStatementAddsTheStudentOnceWithHisLevel() throws Exception {
		addStatement();
		// Saving 951 again in the same month adds no second row. The count stays 1, the level
		// matches the student's (2), and the status is 0, not yet reported.
		mvc.perform(as(post("/monthlystatement/saveMonthlyStatement").param("studentsIds", "951"), "tutor"));
		assertThat(jdbc.queryForMap("select count(*) n, max(attention_level) level, max(record_status) status from problematical_monthly_statement"))
			.containsEntry("n", 1L).containsEntry("level", "2").containsEntry("status", "0");
	}

	@Test
	void selectProStuByUserIdListsTheTutorsStudentsNotYetInThisMonth() throws Exception {
		addStatement();
		// 951 is already in this month's statement and 954 belongs to another tutor, so only 952
		// (student number 9320) is left.
		mvc.perform(as(get("/monthlystatement/selectProStuByUserId"), "tutor"))
			.andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].studentNo").value("9320"));
	}

	@Test
	void pageMonthlyStatementNeedsYearAndMonthAndFilters() throws Exception {
		addStatement();
		mvc.perform(as(get("/monthlystatement/pageMonthlyStatement").param("recordDateYear", YEAR).param("recordDateMonth", MONTH), "tutor"))
			.andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].attentionLevelName").value("重点关注"));
		mvc.perform(as(get("/monthlystatement/pageMonthlyStatement").param("recordDateYear", YEAR).param("recordDateMonth", MONTH).param("studentNo", "9320"), "tutor"))
			.andExpect(jsonPath("$.data.total").value(0));
		// A blank year is refused with success false rather than answered with an empty page.
		mvc.perform(as(get("/monthlystatement/pageMonthlyStatement").param("recordDateYear", " ").param("recordDateMonth", MONTH), "tutor"))
			.andExpect(jsonPath("$.success").value(false));
	}

	@Test
	void detailAndEditFirstStepShowTheStatementWithItsAttentionTypes() throws Exception {
		long id = addStatement();
		for (String path : new String[]{"/monthlystatement/detail", "/monthlystatement/editFirstStep"}) {
			// Both endpoints must return the student's name from basedata and the second attention
			// type, 3, resolved to its dictionary label.
			mvc.perform(as(get(path).param("monthlyStatementId", String.valueOf(id)), "tutor"))
				.andExpect(jsonPath("$.data.studentName").value("s931"))
				.andExpect(jsonPath("$.data.stuAttentions[1].attentionTypeDict.dictValue").value("家庭困难"));
		}
	}

	@Test
	void removeByIdDeletesTheStatement() throws Exception {
		long id = addStatement();
		mvc.perform(as(post("/monthlystatement/removeById").param("monthlyStatementId", String.valueOf(id)), "tutor")).andExpect(jsonPath("$.success").value(true));
		// Removal is soft: the row stays and only is_deleted becomes 1.
		assertThat(jdbc.queryForObject("select is_deleted from problematical_monthly_statement where id = ?", Integer.class, id)).isEqualTo(1);
	}

	@Test
	void editSecondStepSavesTheStatementAsReportedAndValidates() throws Exception {
		long id = addStatement();
		mvc.perform(as(post("/monthlystatement/editSecondStep"), "tutor").contentType(MediaType.APPLICATION_JSON)
			.content("{\"id\":" + id + ",\"attentionLevel\":\"3\",\"weatherIntervene\":\"1\",\"interveneDescription\":\"talks\"}"))
			.andExpect(jsonPath("$.success").value(true));
		assertThat(jdbc.queryForMap("select attention_level, record_status, intervene_description from problematical_monthly_statement"))
			.containsEntry("attention_level", "3").containsEntry("record_status", "1").containsEntry("intervene_description", "talks");
		// A body without an id is refused.
		mvc.perform(as(post("/monthlystatement/editSecondStep"), "tutor").contentType(MediaType.APPLICATION_JSON).content("{\"attentionLevel\":\"3\"}"))
			.andExpect(jsonPath("$.success").value(false));
	}

	@Test
	void exportMonthlyStatementByConditionWritesTheRows() throws Exception {
		addStatement();
		byte[] xlsx = mvc.perform(as(get("/monthlystatement/exportMonthlyStatementByCondition").param("recordDateYear", YEAR), "tutor"))
			.andReturn().getResponse().getContentAsByteArray();
		List<Map<Integer, String>> rows = read(xlsx, 0);
		// One header row plus the single statement row.
		assertThat(rows).hasSize(2);
		// Column 4 joins the student's attention-type labels with commas, and column 5 shows level
		// 2 by its label.
		assertThat(rows.get(1)).containsEntry(0, "9310").containsEntry(4, "心理问题,家庭困难").containsEntry(5, "重点关注");
	}

	@Test
	void getMonthlyStatementImportTemplateFileHasTheColumnsAndTheirHelp() throws Exception {
		byte[] xlsx = mvc.perform(as(post("/monthlystatement/getMonthlyStatementImportTemplateFile"), "tutor")).andReturn().getResponse().getContentAsByteArray();
		// Row 0 is the header: starred columns are required, and the error-message column is left
		// out of the empty template.
		assertThat(read(xlsx, 0).get(0)).containsEntry(0, "*学号").containsEntry(2, "是否干预").doesNotContainValue("错误信息");
		// The second sheet holds one help line per row, in its first column.
		assertThat(read(xlsx, 1).stream().map(row -> row.get(0))).contains("是否干预：1-是，0-否");
	}

	@Test
	void importChecksEachRowSavesTheGoodOnesAndExportsTheFailedOnes() throws Exception {
		// 933 appears only in a deleted concern row, so his import row must fail as not a student
		// of concern.
		jdbc.update("insert into problematical_students (id, student_id, attention_level, track_status, is_deleted) values (953, 933, '1', '1', 1)");
		addStatement();
		// The first row is valid. The other four each fail for their own reason: a missing number;
		// 9340, from another tutor's class; 9310, already in this month's statement after
		// addStatement; and 933.
		List<List<String>> rows = Arrays.asList(Arrays.asList("9320", "calm", "1", "weekly talks"),
			Arrays.asList(null, "x"), Arrays.asList("9340", "x"), Arrays.asList("9310", "x"), Arrays.asList("9330", "x"));
		ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
		EasyExcel.write(xlsx).head(Arrays.stream(new String[]{"*学号", "情况描述", "是否干预", "干预情况"}).map(Arrays::asList).collect(Collectors.toList()))
			.sheet().doWrite(rows);
		MockMultipartFile file = new MockMultipartFile("file", "ms.xlsx", null, xlsx.toByteArray());

		String result = mvc.perform(multipart("/monthlystatement/importMonthlyStatementWithExcel").file(file).header(AUTH, token(2001, "tutor")))
			.andExpect(jsonPath("$.data.successCount").value(1)).andReturn().getResponse().getContentAsString();
		// The good row becomes a reported statement (status 1) with the sheet's intervention text.
		// Its attention date is carried over from student row 952.
		assertThat(jdbc.queryForMap("select record_status, attention_date, intervene_description from problematical_monthly_statement where pro_stu_id = 952"))
			.containsEntry("record_status", "1").containsEntry("attention_date", java.sql.Date.valueOf("2026-02-05")).containsEntry("intervene_description", "weekly talks");

		// The import answer holds a key under which the failed rows are kept, and the error export
		// is fetched with that key.
		byte[] errors = mvc.perform(as(post("/monthlystatement/monthlyStatementImportErrorData").param("errorKey", (String) JsonPath.read(result, "$.data.errorKey")), "tutor"))
			.andReturn().getResponse().getContentAsByteArray();
		// skip(1) drops the header. Column 10 holds one error message per failed row, in sheet
		// order.
		assertThat(read(errors, 0).stream().skip(1).map(row -> row.get(10))).containsExactly("【学号】不能为空",
			"学号(9340)不是当前辅导员带班的学生", "学号为9310的同学已在本月的月报表中存在", "学号为9330的同学不是重点学生");

		// The same file sent under a non-tutor role is refused with the not-a-tutor message.
		mvc.perform(multipart("/monthlystatement/importMonthlyStatementWithExcel").file(file).header(AUTH, token(2001, "dept_manager")))
			.andExpect(jsonPath("$.msg").value("当前用户不是辅导员，不可以进行操作"));
	}

	@Test
	void endMonthAutoReportCarriesTheLastStatementOverOnce() throws Exception {
		// Two old statements of 951, both outside the 40-day window read below. The later one
		// (level 3, 'last', not reported) is the one to carry over.
		jdbc.update("insert into problematical_monthly_statement (id, pro_stu_id, record_time, record_status, attention_level, situation_description, is_deleted)"
			+ " values (981, 951, '2000-01-31', '1', '1', 'old', 0), (982, 951, '2000-02-29', '0', '3', 'last', 0)");
		// Run twice, to show that the second run adds nothing.
		for (int i = 0; i < 2; i++) {
			mvc.perform(as(post("/monthlystatement/endMonthAutoReport"), "tutor")).andExpect(jsonPath("$.success").value(true));
		}
		// Only statements from the last 40 days are read. 951 gets a reported copy of his latest
		// statement's level and description. 952 and 954 have no earlier statement and get level 1
		// with no description. 954 appears even though 2001 is not his tutor, and each student
		// appears once.
		assertThat(jdbc.queryForList("select concat(pro_stu_id, ':', record_status, ':', attention_level, ':', ifnull(situation_description, '-'))"
			+ " from problematical_monthly_statement where record_time >= curdate() - interval 40 day order by pro_stu_id", String.class))
			.containsExactly("951:1:3:last", "952:1:1:-", "954:1:1:-");
	}
}
