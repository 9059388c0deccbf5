package com.mirario.problematical.students.enums;

/**
 * A student's track status, kept as a string code: "1" tracking, "0" back to normal.
 */
public enum ProblematicStudentTrackStatusEnum
{
    TRACKING("1", "跟踪中"),
    NORMAL("0", "正常");

    private String statusCode;
    private String statusDesc;

    ProblematicStudentTrackStatusEnum(String statusCode, String statusDesc)
    {
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    public String getStatusDesc()
    {
        return statusDesc;
    }
}
