package com.mirario.problematical.students.enums;

/**
 * Whether a track record lifts the attention, kept as a string code: "1" remove, "0" keep.
 */
public enum ProblematicTrackRemoveAttentionEnum
{
    REMOVE("1", "取消关注"),
    KEEP("0", "保持关注");

    private String code;
    private String desc;

    ProblematicTrackRemoveAttentionEnum(String code, String desc)
    {
        this.code = code;
        this.desc = desc;
    }

    public String getCode()
    {
        return code;
    }

    public String getDesc()
    {
        return desc;
    }
}
