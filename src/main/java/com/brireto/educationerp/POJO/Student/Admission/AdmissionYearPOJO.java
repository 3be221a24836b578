/*
 * Holds an admission year as a value string and a display name string, each set separately and
 * returned unchanged.
 */
package com.brireto.educationerp.POJO.Student.Admission;

public class AdmissionYearPOJO {

    String AdmissionYearValue,AdmissionYearName;

    public String getAdmissionYearName() {
        return AdmissionYearName;
    }

    public void setAdmissionYearName(String admissionYearName) {
        AdmissionYearName = admissionYearName;
    }

    public String getAdmissionYearValue() {
        return AdmissionYearValue;
    }

    public void setAdmissionYearValue(String admissionYearValue) {
        AdmissionYearValue = admissionYearValue;
    }
}
