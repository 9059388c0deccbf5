package com.mirario.problematical.students.excel.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.newcapec.basedata.excel.template.ExcelTemplate;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * 问题学生导入用Excel模板
 */
@Data
public class StudentsImportTemplate extends ExcelTemplate {
    /**
     * 学号
     */
    @ExcelProperty("*学号")
    private String studentNo;

    /**
     * 关注类型
     */
    @ExcelProperty("*关注类型")
    private String attentionType;

    /**
     * 关注等级
     */
    @ExcelProperty("*关注等级")
    private String attentionLevel;

    /**
     * 情况描述
     */
    @ExcelProperty("情况描述")
    private String situationDescription;

    /**
     * 关注日期
     */
    @ExcelProperty("*关注日期")
    private String attentionDate;

    /**
     * 学生ID
     */
    @ExcelIgnore
    @ExcelProperty("学生ID")
    private Long studentId;

    /**
     * 关注类型DICT_KEY集合
     */
    @ExcelIgnore
    @ExcelProperty("关注类型DICT_KEY集合")
    private List<String> attentionTypeDicts;

    /**
     * 关注等级DICT_KEY
     */
    @ExcelIgnore
    @ExcelProperty("关注等级DICT_KEY")
    private String attentionLevelToSave;

    /**
     * 关注日期
     */
    @ExcelIgnore
    @ExcelProperty("关注日期")
    private LocalDate attentionDateToSave;
}
