/*
 * Wraps one admission year as a string, null until set, with no range or format check.
 */
package com.brireto.educationerp.POJO.Student.Student;

public class PassoutAdmissionYearPOJO {

    String AdmissionYear;

    public String getAdmissionYear() {
        return AdmissionYear;
    }

    public void setAdmissionYear(String admissionYear) {
        AdmissionYear = admissionYear;
    }
}
