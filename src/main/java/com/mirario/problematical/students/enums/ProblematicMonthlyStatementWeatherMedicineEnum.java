/*
 * Encodes a monthly statement's yes/no medicine flag as the string codes "0" and "1" plus a label;
 * nothing changes the private fields after the constructor sets them.
 */
package com.mirario.problematical.students.enums;

public enum ProblematicMonthlyStatementWeatherMedicineEnum {
    NO_MEDICINE("0", "否"),
    YES_MEDICINE("1", "是");

    private String medicineCode;
    private String medicineDesc;

    ProblematicMonthlyStatementWeatherMedicineEnum(String medicineCode, String medicineDesc) {
        this.medicineCode = medicineCode;
        this.medicineDesc = medicineDesc;
    }

    public String getMedicineCode() {
        return medicineCode;
    }

    public String getMedicineDesc() {
        return medicineDesc;
    }
}
