package com.mirario.problematical.students;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;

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

	@Autowired
	protected MockMvc mvc;

	@Autowired
	protected JdbcTemplate jdbc;

	@Value("${blade.token.sign-key}")
	private String signKey;

	protected String token(long userId, String roles) {
		return "bearer " + Jwts.builder().claim("user_id", String.valueOf(userId)).claim("role_name", roles)
			.claim("tenant_id", "000000").signWith(Keys.hmacShaKeyFor(signKey.getBytes(StandardCharsets.UTF_8))).compact();
	}
}
