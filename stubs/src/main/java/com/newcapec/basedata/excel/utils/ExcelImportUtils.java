package com.newcapec.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;
import com.newcapec.basedata.excel.listener.ExcelTemplateReadListenerV1;
import com.newcapec.basedata.excel.template.ExcelTemplate;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springblade.core.tool.api.R;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stand-in for the basedata Excel import: reads the first sheet with EasyExcel through the
 * listener and answers the counts; the failed rows are kept in memory (the platform keeps them in
 * Redis) under the returned errorKey, for ExcelExportUtils.exportErrorNew.
 */
public class ExcelImportUtils {

	static final Map<String, List<? extends ExcelTemplate>> ERROR_DATA = new ConcurrentHashMap<>();

	public static <T extends ExcelTemplate> R importExcel(MultipartFile file, ExcelTemplateReadListenerV1<T> listener, T template) throws IOException {
		EasyExcel.read(file.getInputStream(), template.getClass(), listener).sheet().doRead();
		Map<String, Object> result = new HashMap<>(4);
		result.put("successCount", listener.getSuccessList().size());
		result.put("errorCount", listener.getErrorList().size());
		if (!listener.getErrorList().isEmpty()) {
			String errorKey = listener.getRedisKeyPrefix() + ":" + UUID.randomUUID();
			ERROR_DATA.put(errorKey, listener.getErrorList());
			result.put("errorKey", errorKey);
		}
		return R.data(result);
	}
}
