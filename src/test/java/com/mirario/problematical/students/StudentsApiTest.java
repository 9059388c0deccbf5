/*
 * Each test starts with one student of concern, row 951 for basedata student 931 at level 1. The
 * centre's calls are JSON posts signed as user 3001 with the psychological_center role. The two
 * lookups are sent with no token and still answer. Every check reads the result straight from the
 * tables.
 */
package com.mirario.problematical.students;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.excel.EasyExcel;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The API that the psychological centre calls (IStudentsClient) and the students-of-concern import.
 */
class StudentsApiTest extends ApiTestSupport {

	@BeforeEach
	void data() {
		jdbc.update("insert into problematical_students (id, student_id, attention_level, track_status, is_deleted) values (951, 931, '1', '1', 0)");
	}

	private ResultActions postJson(String path, String json) throws Exception {
		// All centre calls share this user and role, so only the path and body vary between tests.
		return mvc.perform(post(path).header(AUTH, token(3001, "psychological_center")).contentType(MediaType.APPLICATION_JSON).content(json));
	}

	/**
	 * Looks up by basedata student id, not by concern-row id. It fails when the student has no row
	 * or has more than one.
	 */
	private String level(long studentId) {
		return jdbc.queryForObject("select attention_level from problematical_students where student_id = ?", String.class, studentId);
	}

	@Test
	void selectByStudentIdAnswersTheStudentOfConcern() throws Exception {
		// A student with no concern row still gets an answer, but its data carries no id.
		mvc.perform(get("/selectByStudentId").param("studentId", "931")).andExpect(jsonPath("$.data.id").value(951));
		mvc.perform(get("/selectByStudentId").param("studentId", "932")).andExpect(jsonPath("$.data.id").doesNotExist());
	}

	@Test
	void checkIsProblematicStudentsByStudentNosKeepsOnlyStudentsOfConcern() throws Exception {
		// Of the two numbers, only 9310 belongs to a student of concern, so only it comes back.
		mvc.perform(get("/checkIsProblematicStudentsByStudentNos").param("studentNos", "9310", "9320"))
			.andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0]").value("9310"));
	}

	@Test
	void updateCounselorIdLinksOrRelinksTheCounselor() throws Exception {
		postJson("/updateCounselorIdByPsychologicalConsultation", "{\"studentId\":931,\"counselorId\":8001}").andExpect(jsonPath("$.success").value(true));
		// A second call for the same student replaces the counselor instead of adding a row,
		// leaving just 8002.
		postJson("/updateCounselorIdByPsychologicalConsultation", "{\"studentId\":931,\"counselorId\":8002}").andExpect(jsonPath("$.success").value(true));
		// 932 is not a student of concern, so linking a counselor to him fails.
		postJson("/updateCounselorIdByPsychologicalConsultation", "{\"studentId\":932,\"counselorId\":8002}").andExpect(jsonPath("$.success").value(false));

		assertThat(jdbc.queryForList("select counselor_id from problematical_stu_counselor where pro_stu_id = 951", Long.class)).containsExactly(8002L);
	}

	@Test
	void addByPsychologicalConsultationAddsTheStudentWithTheCentresRecord() throws Exception {
		// Adds 932 with level 2, types 1 and 3, and counselor 8001. The second call fails because
		// 931 is already a student of concern.
		postJson("/addByPsychologicalConsultation", "{\"studentId\":932,\"attentionLevel\":\"2\",\"attentionTypes\":[\"1\",\"3\"],"
			+ "\"situationDescription\":\"referred\",\"counselorId\":8001}").andExpect(jsonPath("$.success").value(true));
		postJson("/addByPsychologicalConsultation", "{\"studentId\":931,\"attentionLevel\":\"2\",\"attentionTypes\":[\"1\"]}")
			.andExpect(jsonPath("$.success").value(false));

		// One add must write four things: the concern row with tracking on (status 1), the
		// counselor link, the attention types, and a track record marked as from the centre
		// (source_type 1) at the same level.
		assertThat(jdbc.queryForMap("select s.attention_level, s.track_status, c.counselor_id, t.source_type, t.attention_level track_level,"
			+ " (select group_concat(attention_type order by attention_type) from problematical_stu_attention where pro_stu_id = s.id) types"
			+ " from problematical_students s join problematical_stu_counselor c on c.pro_stu_id = s.id"
			+ " join problematical_track t on t.pro_stu_id = s.id where s.student_id = 932"))
			.containsEntry("attention_level", "2").containsEntry("track_status", "1").containsEntry("counselor_id", 8001L)
			.containsEntry("source_type", "1").containsEntry("track_level", "2").containsEntry("types", "1,3");
	}

	@Test
	void modifyTrackAttentionLevelMovesTheStudentOnlyWhileTheCentresRecordIsTheLast() throws Exception {
		// After the add, the centre's own track record is the latest, so the level change reaches
		// the student: 2 becomes 3.
		postJson("/addByPsychologicalConsultation", "{\"studentId\":932,\"attentionLevel\":\"2\",\"attentionTypes\":[\"1\"]}");
		postJson("/modifyTrackAttentionLevel", "{\"studentId\":932,\"attentionLevel\":\"3\"}").andExpect(jsonPath("$.success").value(true));
		assertThat(level(932)).isEqualTo("3");

		// A tutor's record (source_type 0) dated a minute later is now the latest. The next change
		// therefore only rewrites the centre's record, and the student keeps level 3.
		jdbc.update("insert into problematical_track (id, pro_stu_id, remove_attention, source_type, create_time, is_deleted)"
			+ " select 961, id, '0', '0', now() + interval 1 minute, 0 from problematical_students where student_id = 932");
		postJson("/modifyTrackAttentionLevel", "{\"studentId\":932,\"attentionLevel\":\"1\"}").andExpect(jsonPath("$.success").value(true));
		assertThat(level(932)).isEqualTo("3");
		assertThat(jdbc.queryForObject("select attention_level from problematical_track where source_type = '1'", String.class)).isEqualTo("1");
	}

	@Test
	void importStudentsSavesGoodRowsAndReportsEachFailedCheck() throws Exception {
		// Three more students of class 91, used only by the rows that fail on type, level and
		// date.
		jdbc.update("insert into basedata_student values (935, '9350', 's935', 91, 0), (936, '9360', 's936', 91, 0), (937, '9370', 's937', 91, 0)");
		// Two valid rows come first. Seven rows then fail once each: missing number, 9320
		// repeated, 9340 from another tutor's class, 9310 already of concern, unknown type,
		// unknown level, and a date written with slashes.
		List<List<String>> rows = Arrays.asList(
			Arrays.asList("9320", "心理问题,学业困难", "重点关注", "insomnia", "2026-12-01"),
			Arrays.asList("9330", "家庭困难", "一般关注", null, "2026-12-02"),
			Arrays.asList(null, "心理问题", "一般关注", null, "2026-12-01"),
			Arrays.asList("9320", "心理问题", "一般关注", null, "2026-12-01"),
			Arrays.asList("9340", "心理问题", "一般关注", null, "2026-12-01"),
			Arrays.asList("9310", "心理问题", "一般关注", null, "2026-12-01"),
			Arrays.asList("9350", "未知", "一般关注", null, "2026-12-01"),
			Arrays.asList("9360", "心理问题", "未知", null, "2026-12-01"),
			Arrays.asList("9370", "心理问题", "一般关注", null, "2026/12/01"));
		ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
		EasyExcel.write(xlsx).head(Arrays.stream(new String[]{"*学号", "*关注类型", "*关注等级", "情况描述", "*关注日期"})
			.map(Arrays::asList).collect(Collectors.toList())).sheet().doWrite(rows);
		MockMultipartFile file = new MockMultipartFile("file", "students.xlsx", null, xlsx.toByteArray());

		mvc.perform(multipart("/students/importStudentsWithExcel").file(file).header(AUTH, token(2001, "tutor")))
			.andExpect(jsonPath("$.data.successCount").value(2)).andExpect(jsonPath("$.data.errorCount").value(7));
		// The same file sent under a non-tutor role is refused.
		mvc.perform(multipart("/students/importStudentsWithExcel").file(file).header(AUTH, token(2001, "dept_manager")))
			.andExpect(jsonPath("$.success").value(false));

		// Labels map to codes: 重点关注 to level 2, 一般关注 to level 1, and 心理问题, 学业困难 and 家庭困难 to types
		// 1, 2 and 3. 951 has no attention rows, so the join leaves him out.
		assertThat(jdbc.queryForList("select concat(s.student_id, ':', s.attention_level, ':', s.attention_date, ':', group_concat(a.attention_type order by a.attention_type))"
			+ " from problematical_students s join problematical_stu_attention a on a.pro_stu_id = s.id group by s.id order by s.student_id", String.class))
			.containsExactly("932:2:2026-12-01:1,2", "933:1:2026-12-02:3");
	}
}
