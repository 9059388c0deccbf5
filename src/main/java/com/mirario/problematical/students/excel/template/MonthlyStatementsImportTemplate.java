package com.mirario.problematical.students.excel.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

import java.time.LocalDate;

/**
 * 心理月报表导入用Excel模板
 */
@Data
public class MonthlyStatementsImportTemplate extends ExcelTemplate {
    /**
     * 学号
     */
    @ExcelProperty("*学号")
    private String studentNo;

    /**
     * 情况描述
     */
    @ExcelProperty("情况描述")
    private String situationDescription;

    /**
     * 是否干预
     */
    @ExcelProperty("是否干预")
    private String weatherIntervene;

    /**
     * 干预情况
     */
    @ExcelProperty("干预情况")
    private String interveneDescription;

    /**
     * 是否服药
     */
    @ExcelProperty("是否服药")
    private String weatherMedicine;

    /**
     * 服药情况
     */
    @ExcelProperty("服药情况")
    private String medicineDescription;

    /**
     * 是否告知家长
     */
    @ExcelProperty("是否告知家长")
    private String weatherNotify;

    /**
     * 告知情况
     */
    @ExcelProperty("告知情况")
    private String notifyDescription;

    /**
     * 是否资助
     */
    @ExcelProperty("是否资助")
    private String weatherFund;

    /**
     * 资助情况
     */
    @ExcelProperty("资助情况")
    private String fundDescription;

    /**
     * 重点学生ID
     */
    @ExcelIgnore
    private Long proStuId;

    /**
     * 关注日期
     */
    @ExcelIgnore
    private LocalDate attentionDate;
}
