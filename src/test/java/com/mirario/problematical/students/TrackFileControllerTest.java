/*
 * Tests the attachment lookup and download endpoints. Lookup rows are inserted straight into the
 * file table for a track id that has no track row, so only that table matters. The download test
 * serves a file from a local HTTP server on a free port and checks that the bytes come through
 * unchanged.
 */
package com.mirario.problematical.students;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class TrackFileControllerTest extends ApiTestSupport {

	@Test
	void searchByTrackIdReturnsTheRecordsLiveAttachments() throws Exception {
		// b.pdf is soft-deleted and must not be listed.
		jdbc.update("insert into problematical_track_file (id, pro_track_id, file_url, file_name, is_deleted) values"
			+ " (900011, 900001, 'http://files/a.pdf', 'a.pdf', 0), (900012, 900001, 'http://files/b.pdf', 'b.pdf', 1)");

		mvc.perform(get("/trackfile/searchByTrackId").param("trackId", "900001").header(AUTH, token(2001, "tutor")))
			.andExpect(jsonPath("$.success").value(true))
			.andExpect(jsonPath("$.data.length()").value(1))
			.andExpect(jsonPath("$.data[0].fileName").value("a.pdf"));
	}

	@Test
	void searchByTrackIdAnswersAnErrorForABadIdAndRefusesWithoutToken() throws Exception {
		// An id that is not a number, or is empty, is answered in the body with success false
		// rather than an HTTP error. Only the missing token gives 401.
		mvc.perform(get("/trackfile/searchByTrackId").param("trackId", "abc").header(AUTH, token(2001, "tutor")))
			.andExpect(status().isOk()).andExpect(jsonPath("$.success").value(false));
		mvc.perform(get("/trackfile/searchByTrackId").param("trackId", "").header(AUTH, token(2001, "tutor")))
			.andExpect(jsonPath("$.success").value(false));
		mvc.perform(get("/trackfile/searchByTrackId").param("trackId", "900001"))
			.andExpect(status().isUnauthorized());
	}

	@Test
	void downLoadTrackFileStreamsTheFileAsANamedAttachment() throws Exception {
		// Port 0 lets the system choose a free port, read back below through getAddress.
		HttpServer fileServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		byte[] bytes = "conversation notes".getBytes(StandardCharsets.UTF_8);
		fileServer.createContext("/notes.txt", exchange -> {
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		fileServer.start();
		try {
			// The file name has a space and non-ASCII letters. The header must carry it
			// percent-encoded as UTF-8 in the filename* form, with the space as %20 rather than +.
			mvc.perform(get("/trackfile/downLoadTrackFile").header(AUTH, token(2001, "tutor"))
					.param("fileUrl", "http://127.0.0.1:" + fileServer.getAddress().getPort() + "/notes.txt")
					.param("fileName", "谈话 记录.txt"))
				.andExpect(status().isOk())
				.andExpect(header().string("Content-Disposition", "attachment;filename*=utf-8''%E8%B0%88%E8%AF%9D%20%E8%AE%B0%E5%BD%95.txt"))
				.andExpect(content().bytes(bytes));
		} finally {
			// stop(0) shuts the server at once, even when the request or a check failed.
			fileServer.stop(0);
		}
	}
}
