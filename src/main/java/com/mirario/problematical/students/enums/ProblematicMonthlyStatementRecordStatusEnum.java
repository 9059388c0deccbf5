/*
 * Maps each monthly-statement report state to a string code and a display label. "1" means
 * reported and "0" means not yet reported. Both values are set once in the constructor and only
 * read.
 */
package com.mirario.problematical.students.enums;

public enum ProblematicMonthlyStatementRecordStatusEnum
{
    RECORDED("1", "已上报"),
    NOT_RECORDED("0","未上报");

    private String recordStatusCode;
    private String recordStatusDesc;

    ProblematicMonthlyStatementRecordStatusEnum(String recordStatusCode, String recordStatusDesc)
    {
        this.recordStatusCode = recordStatusCode;
        this.recordStatusDesc = recordStatusDesc;
    }

    public String getRecordStatusCode()
    {
        return recordStatusCode;
    }

    public String getRecordStatusDesc()
    {
        return recordStatusDesc;
    }
}
