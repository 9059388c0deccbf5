/*
 * Base class of the API tests. Each test class boots the whole application against a test schema.
 * Before every test, the listed tables are emptied and a fixed set of classes and students is
 * inserted. Subclasses call endpoints through MockMvc, passing the string from token in the header
 * named by AUTH. They use JdbcTemplate both to seed extra rows and to check what the endpoints
 * wrote.
 */
package com.mirario.problematical.students;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The whole application on the test database of the local MariaDB (scripts/db.sh), called over
 * MockMvc with tokens signed as the sign-in service would.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mysql://127.0.0.1:3306/mirario_problematical_students_test"
	+ "?useUnicode=true&characterEncoding=utf-8&useSSL=false&allowPublicKeyRetrieval=true")
@AutoConfigureMockMvc
public abstract class ApiTestSupport {

	public static final String AUTH = "blade-auth";

	/**
	 * Every table a test may write to. Each one is emptied before every test, so rows left by an
	 * earlier test never change the counts and totals that later tests assert.
	 */
	private static final String[] TABLES = {"problematical_monthly_statement", "problematical_track_file", "problematical_track_attention",
		"problematical_track", "problematical_stu_counselor", "problematical_stu_attention", "problematical_students", "basedata_student", "basedata_class"};

	@Autowired
	protected MockMvc mvc;

	@Autowired
	protected JdbcTemplate jdbc;

	@Value("${blade.token.sign-key}")
	private String signKey;

	/**
	 * Empty tables, and two classes: tutor 2001 leads students 931 to 933, tutor 2002 student 934.
	 */
	@BeforeEach
	void baseData() {
		for (String table : TABLES) {
			jdbc.update("delete from " + table);
		}
		// Values are given by position without column names, so these inserts depend on the column
		// order and column count of both tables.
		jdbc.update("insert into basedata_class values (91, 'c91', 2001, 0), (92, 'c92', 2002, 0)");
		jdbc.update("insert into basedata_student values (931, '9310', 's931', 91, 0), (932, '9320', 's932', 91, 0),"
			+ " (933, '9330', 's933', 91, 0), (934, '9340', 's934', 92, 0)");
	}

	/**
	 * Builds a JWT signed with HMAC from the configured sign key, carrying user, roles and tenant
	 * claims. roles is one string such as "tutor", and the result is prefixed with "bearer ".
	 */
	protected String token(long userId, String roles) {
		return "bearer " + Jwts.builder().claim("user_id", String.valueOf(userId)).claim("role_name", roles)
			.claim("tenant_id", "000000").signWith(Keys.hmacShaKeyFor(signKey.getBytes(StandardCharsets.UTF_8))).compact();
	}
}
