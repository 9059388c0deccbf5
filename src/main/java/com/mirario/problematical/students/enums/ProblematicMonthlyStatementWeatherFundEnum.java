/*
 * Encodes the yes/no fund flag of a monthly statement as string codes, "0" for no and "1" for yes,
 * each paired with a display label read through getters.
 */
package com.mirario.problematical.students.enums;

public enum ProblematicMonthlyStatementWeatherFundEnum
{
    NO_FUND("0", "否"),
    YES_FUND("1","是");

    private String fundCode;
    private String fundDesc;

    ProblematicMonthlyStatementWeatherFundEnum(String fundCode, String fundDesc)
    {
        this.fundCode = fundCode;
        this.fundDesc = fundDesc;
    }

    public String getFundCode()
    {
        return fundCode;
    }

    public String getFundDesc()
    {
        return fundDesc;
    }
}
