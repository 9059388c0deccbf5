/*
 * Writes .xlsx downloads with EasyExcel once open has set the response headers; data and
 * blank-template exports drop the errorMessage column, while error exports keep it and write the
 * failed rows ExcelImportUtils holds in memory under the errorKey, or no rows when none match.
 */
package com.newcapec.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.newcapec.basedata.excel.template.ExcelTemplate;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the basedata Excel export: writes .xlsx files with EasyExcel, the template
 * class's columns as the header.
 */
public class ExcelExportUtils {

	private static final Set<String> ERROR_COLUMN = Collections.singleton("errorMessage");

	public static void exportData(String fileName, ExcelTemplate template, List<?> data, HttpServletRequest request, HttpServletResponse response) throws IOException {
		EasyExcel.write(open(fileName, response), template.getClass()).excludeColumnFieldNames(ERROR_COLUMN).sheet(fileName).doWrite(data);
	}

	/**
	 * The empty template, and the help lines on a second sheet.
	 */
	public static void exportTemplate(String fileName, ExcelTemplate template, List<String> help, HttpServletRequest request, HttpServletResponse response) throws IOException {
		ExcelWriter writer = EasyExcel.write(open(fileName, response)).build();
		writer.write(Collections.emptyList(), EasyExcel.writerSheet(0, fileName).head(template.getClass()).excludeColumnFieldNames(ERROR_COLUMN).build());
		writer.write(help.stream().map(Collections::singletonList).collect(Collectors.toList()),
			EasyExcel.writerSheet(1, "说明").head(Collections.singletonList(Collections.singletonList("说明"))).build());
		writer.finish();
	}

	/**
	 * The failed rows of an import, with their error messages, found by errorKey (when null, by
	 * the request's errorKey).
	 */
	public static void exportErrorNew(String fileName, ExcelTemplate template, String errorKey, HttpServletRequest request, HttpServletResponse response) throws IOException {
		String key = errorKey != null ? errorKey : request.getParameter("errorKey");
		List<?> rows = key == null ? Collections.emptyList() : ExcelImportUtils.ERROR_DATA.getOrDefault(key, Collections.emptyList());
		EasyExcel.write(open(fileName, response), template.getClass()).sheet(fileName).doWrite(rows);
	}

	private static OutputStream open(String fileName, HttpServletResponse response) throws IOException {
		response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		response.setCharacterEncoding("utf-8");
		response.setHeader("Content-Disposition", "attachment;filename*=utf-8''" + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20") + ".xlsx");
		return response.getOutputStream();
	}
}
