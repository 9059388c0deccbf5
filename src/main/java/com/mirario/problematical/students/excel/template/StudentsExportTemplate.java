package com.mirario.problematical.students.excel.template;

import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

/**
 * 问题学生导出用Excel模板
 */
@Data
public class StudentsExportTemplate extends ExcelTemplate {
}
