package com.mirario.problematical.students.excel.template;

import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

/**
 * 心理月报表导出用Excel模板
 */
@Data
public class MonthlyStatementsExportTemplate extends ExcelTemplate {
    /**
     * 学号
     */
    @ExcelProperty("学号")
    private String studentNo;

    /**
     * 学生姓名
     */
    @ExcelProperty("学生姓名")
    private String studentName;

    /**
     * 班级名称
     */
    @ExcelProperty("班级")
    private String className;

    /**
     * 记录时间
     */
    @ExcelProperty("记录时间")
    private String recordTime;

    /**
     * 关注类型
     */
    @ExcelProperty("关注类型")
    private String attentionType;

    /**
     * 关注等级
     */
    @ExcelProperty("关注等级")
    private String attentionLevel;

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
     * 上报状态
     */
    @ExcelProperty("上报状态")
    private String recordStatus;
}
