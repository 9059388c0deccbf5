/*
 * Encodes a monthly statement's yes/no intervention flag as a string code, "0" or "1", with a
 * display label; since the codes are strings, comparing them needs equals rather than ==.
 */
package com.mirario.problematical.students.enums;

public enum ProblematicMonthlyStatementWeatherInterveneEnum
{
    NO_INTERVENE("0", "否"),
    YES_INTERVENE("1","是");

    private String interveneCode;
    private String interveneDesc;

    ProblematicMonthlyStatementWeatherInterveneEnum(String interveneCode, String interveneDesc)
    {
        this.interveneCode = interveneCode;
        this.interveneDesc = interveneDesc;
    }

    public String getInterveneCode()
    {
        return interveneCode;
    }

    public String getInterveneDesc()
    {
        return interveneDesc;
    }
}
