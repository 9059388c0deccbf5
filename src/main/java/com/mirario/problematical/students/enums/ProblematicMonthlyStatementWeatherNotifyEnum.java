/*
 * Encodes a monthly statement's yes/no notification flag, with NO_NOTIFY holding code "0" and
 * YES_NOTIFY code "1", each paired with a display label read through getters.
 */
package com.mirario.problematical.students.enums;

public enum ProblematicMonthlyStatementWeatherNotifyEnum {
    NO_NOTIFY("0", "否"),
    YES_NOTIFY("1", "是");

    private String notifyCode;
    private String notifyDesc;

    ProblematicMonthlyStatementWeatherNotifyEnum(String notifyCode, String notifyDesc) {
        this.notifyCode = notifyCode;
        this.notifyDesc = notifyDesc;
    }

    public String getNotifyCode() {
        return notifyCode;
    }

    public String getNotifyDesc() {
        return notifyDesc;
    }
}
