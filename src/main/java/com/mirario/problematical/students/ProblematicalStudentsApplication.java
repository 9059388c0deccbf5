/*
 * Spring Boot entry point for the students-of-concern service. Besides this package it scans
 * org.springblade.system, and it registers the MyBatis mapper interfaces found in the mapper
 * package.
 */
package com.mirario.problematical.students;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 重点学生服务启动类
 *
 */
@SpringBootApplication(scanBasePackages = {"com.mirario.problematical.students", "org.springblade.system"})
@MapperScan("com.mirario.problematical.students.mapper")
public class ProblematicalStudentsApplication {

	public static void main(String[] args) {
		// Starts the Spring context with this class as the configuration source, so the scan and
		// mapper settings above apply.
		SpringApplication.run(ProblematicalStudentsApplication.class, args);
	}
}
