package com.mirario.problematical.students.enums;

/**
 * Where a track record comes from, kept as a string code: "0" added by the tutor, "1" pushed by
 * the psychological consultation centre.
 */
public enum ProblematicStudentTrackSourceTypeEnum
{
    TUTOR_ADD("0", "辅导员添加"),
    PSYCHOLOGICAL_CONSULTATION_CENTER_ADD("1", "心理咨询中心推送");

    private String typeCode;
    private String typeDesc;

    ProblematicStudentTrackSourceTypeEnum(String typeCode, String typeDesc)
    {
        this.typeCode = typeCode;
        this.typeDesc = typeDesc;
    }

    public String getTypeCode()
    {
        return typeCode;
    }

    public String getTypeDesc()
    {
        return typeDesc;
    }
}
