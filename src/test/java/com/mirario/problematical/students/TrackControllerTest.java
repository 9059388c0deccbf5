/*
 * Tests the track-record endpoints as tutor 2001. Student 951 (basedata 931, in the tutor's class,
 * not being tracked) is the one written to. 952 (basedata 934, another tutor's class) is there to
 * be refused. save posts a full record for 951 with two files and the given types. student reads
 * back what a record should push onto the student: level, tracking status and live attention
 * types.
 */
package com.mirario.problematical.students;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

class TrackControllerTest extends ApiTestSupport {

	@BeforeEach
	void data() {
		jdbc.update("insert into problematical_students (id, student_id, attention_level, track_status, is_deleted)"
			+ " values (951, 931, '1', '0', 0), (952, 934, '1', '1', 0)");
	}

	private ResultActions postJson(String path, String json, String roles) throws Exception {
		return mvc.perform(post(path).header(AUTH, token(2001, roles)).contentType(MediaType.APPLICATION_JSON).content(json));
	}

	/**
	 * types is spliced raw into the JSON array, so callers pass objects such as
	 * {"attentionType":"1"}. Returns the highest track id, which is the record just saved as long
	 * as ids only grow.
	 */
	private long save(String level, String removeAttention, String types) throws Exception {
		postJson("/track/saveTrackRecord", "{\"proStuId\":951,\"attentionLevel\":\"" + level + "\",\"removeAttention\":\"" + removeAttention
			+ "\",\"recordDate\":\"2026-12-01\",\"trackFiles\":[{\"fileUrl\":\"http://f/1\",\"fileName\":\"1.pdf\"},{\"fileUrl\":\"http://f/2\",\"fileName\":\"2.pdf\"}],"
			+ "\"trackAttentions\":[" + types + "]}", "tutor").andExpect(jsonPath("$.success").value(true));
		return jdbc.queryForObject("select max(id) from problematical_track", Long.class);
	}

	private Map<String, Object> student() {
		// Only live attention rows count, so types shows what replaced the earlier ones, e.g.
		// "2,3" after the update test.
		return jdbc.queryForMap("select attention_level, track_status, (select group_concat(attention_type order by attention_type)"
			+ " from problematical_stu_attention where pro_stu_id = 951 and is_deleted = 0) types from problematical_students where id = 951");
	}

	@Test
	void saveTrackRecordStartsTrackingTheStudentWithTheRecordsLevelAndTypes() throws Exception {
		// Level 2 with no removal: the student takes level 2, tracking turns on (status 1), and
		// types 1 and 2 are stored.
		long trackId = save("2", "0", "{\"attentionType\":\"1\"},{\"attentionType\":\"2\"}");

		assertThat(student()).containsEntry("attention_level", "2").containsEntry("track_status", "1").containsEntry("types", "1,2");
		assertThat(jdbc.queryForObject("select count(*) from problematical_track_file where pro_track_id = ?", Integer.class, trackId)).isEqualTo(2);
		// A record posted by a tutor is marked source_type 0.
		assertThat(jdbc.queryForObject("select source_type from problematical_track where id = ?", String.class, trackId)).isEqualTo("0");
	}

	@Test
	void updateTrackByIdReplacesFilesAndTypesAndRemovesTheAttention() throws Exception {
		long trackId = save("2", "0", "{\"attentionType\":\"1\"},{\"attentionType\":\"2\"}");
		// Ids of one file and one type that the update below keeps by sending those ids.
		long keptFile = jdbc.queryForObject("select id from problematical_track_file where file_name = '2.pdf'", Long.class);
		long keptType = jdbc.queryForObject("select id from problematical_track_attention where attention_type = '2'", Long.class);

		// Files and types sent with an id are kept and those without an id are added. The rest
		// (1.pdf, type 1) are dropped, and removeAttention 1 ends tracking.
		postJson("/track/updateTrackById", "{\"id\":" + trackId + ",\"attentionLevel\":\"3\",\"removeAttention\":\"1\",\"trackFiles\":[{\"id\":"
			+ keptFile + "},{\"fileUrl\":\"http://f/3\",\"fileName\":\"3.pdf\"}],\"trackAttentions\":[{\"id\":" + keptType
			+ ",\"attentionType\":\"2\"},{\"attentionType\":\"3\"}]}", "tutor").andExpect(jsonPath("$.success").value(true));

		// Dropped files are soft-deleted, hence the is_deleted filter.
		assertThat(jdbc.queryForList("select file_name from problematical_track_file where is_deleted = 0 order by file_name", String.class))
			.containsExactly("2.pdf", "3.pdf");
		assertThat(student()).containsEntry("attention_level", "3").containsEntry("track_status", "0").containsEntry("types", "2,3");
	}

	@Test
	void removeTrackByIdRollsTheStudentBackToTheLastRemainingRecord() throws Exception {
		// An older record at level 3 that removed attention, then a newer one at level 1 with type
		// 4.
		save("3", "1", "{\"attentionType\":\"3\"}");
		long last = save("1", "0", "{\"attentionType\":\"4\"}");

		mvc.perform(post("/track/removeTrackById").param("trackId", String.valueOf(last)).header(AUTH, token(2001, "tutor")))
			.andExpect(jsonPath("$.success").value(true));

		// Deleting the newer record puts the older one's level, status and types back on the
		// student.
		assertThat(student()).containsEntry("attention_level", "3").containsEntry("track_status", "0").containsEntry("types", "3");
		// The deleted record's files go with it.
		assertThat(jdbc.queryForObject("select count(*) from problematical_track_file where pro_track_id = ? and is_deleted = 0", Integer.class, last)).isZero();
	}

	@Test
	void pageDetailAndLoadForEditReadTheRecordBack() throws Exception {
		long trackId = save("2", "0", "{\"attentionType\":\"1\"}");

		// Page rows carry the student's number from basedata.
		mvc.perform(get("/track/pageTrackRecord").param("proStuId", "951").header(AUTH, token(2001, "tutor")))
			.andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].studentNo").value("9310"));
		// detail nests the student and resolves type 1 to its dictionary label.
		// selectTrackForUpdate returns the student under studentsVO instead.
		mvc.perform(get("/track/detail").param("trackId", String.valueOf(trackId)).header(AUTH, token(2001, "tutor")))
			.andExpect(jsonPath("$.data.students.studentId").value(931)).andExpect(jsonPath("$.data.trackFiles.length()").value(2))
			.andExpect(jsonPath("$.data.trackAttentions[0].attentionTypeName").value("心理问题"));
		mvc.perform(get("/track/selectTrackForUpdate").param("trackId", String.valueOf(trackId)).header(AUTH, token(2001, "tutor")))
			.andExpect(jsonPath("$.data.studentsVO.id").value(951)).andExpect(jsonPath("$.data.trackAttentions.length()").value(1));
	}

	@Test
	void refusesNonTutorsOtherTutorsStudentsCentreRecordsAndUnknownIds() throws Exception {
		// A non-tutor role is turned away with the not-a-tutor message.
		postJson("/track/saveTrackRecord", "{\"proStuId\":951,\"removeAttention\":\"0\",\"trackAttentions\":[]}", "dept_manager")
			.andExpect(jsonPath("$.msg").value("当前用户不是辅导员，不可以进行操作"));
		// 952 is in class 92, which tutor 2002 leads.
		postJson("/track/saveTrackRecord", "{\"proStuId\":952,\"removeAttention\":\"0\",\"trackAttentions\":[]}", "tutor")
			.andExpect(jsonPath("$.msg").value("当前学生不是该辅导员的带班学生"));
		// No track record has id 1.
		postJson("/track/updateTrackById", "{\"id\":1,\"removeAttention\":\"0\",\"trackAttentions\":[]}", "tutor")
			.andExpect(jsonPath("$.success").value(false));
		// A record from the centre (source_type 1) can be neither changed nor deleted by a tutor.
		jdbc.update("insert into problematical_track (id, pro_stu_id, remove_attention, source_type, create_time, is_deleted) values (961, 951, '0', '1', now(), 0)");
		postJson("/track/updateTrackById", "{\"id\":961,\"removeAttention\":\"0\",\"trackAttentions\":[]}", "tutor")
			.andExpect(jsonPath("$.msg").value("当前跟踪记录是心理咨询中心推送的，不可以修改"));
		mvc.perform(post("/track/removeTrackById").param("trackId", "961").header(AUTH, token(2001, "tutor")))
			.andExpect(jsonPath("$.success").value(false));
		// None of the refused calls changed anything: the single inserted record remains, and the
		// student is still not tracked.
		assertThat(jdbc.queryForObject("select count(*) from problematical_track where is_deleted = 0", Integer.class)).isEqualTo(1);
		assertThat(student()).containsEntry("track_status", "0");
	}
}
