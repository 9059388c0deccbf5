package com.newcapec.basedata.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the basedata Excel template base: holds the row's error message of an import.
 */
@Data
public class ExcelTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	@ExcelProperty("错误信息")
	private String errorMessage;
}
