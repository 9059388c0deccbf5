package com.newcapec.basedata.excel.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.newcapec.basedata.excel.template.ExcelTemplate;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.springblade.core.secure.BladeUser;

/**
 * Stand-in for the basedata import listener: each row read by EasyExcel is checked by
 * verifyHandler; at the end the good rows go to saveDataBase, the failed ones stay with their
 * error messages for ExcelImportUtils.
 */
public abstract class ExcelTemplateReadListenerV1<T extends ExcelTemplate> extends AnalysisEventListener<T> {

	protected BladeUser user;

	@Getter
	private final List<T> successList = new ArrayList<>();

	@Getter
	private final List<T> errorList = new ArrayList<>();

	public ExcelTemplateReadListenerV1(BladeUser user) {
		this.user = user;
	}

	public abstract String getRedisKeyPrefix();

	public abstract void afterInit();

	public abstract void importEnd();

	public abstract boolean saveDataBase(List<T> successList, BladeUser user);

	public abstract boolean verifyHandler(T entity);

	protected void setErrorMessage(T entity, String errorMessage) {
		entity.setErrorMessage(entity.getErrorMessage() == null ? errorMessage : entity.getErrorMessage() + errorMessage);
	}

	@Override
	public void invoke(T data, AnalysisContext context) {
		(verifyHandler(data) ? successList : errorList).add(data);
	}

	@Override
	public void doAfterAllAnalysed(AnalysisContext context) {
		if (!successList.isEmpty()) {
			saveDataBase(successList, user);
		}
		importEnd();
	}
}
