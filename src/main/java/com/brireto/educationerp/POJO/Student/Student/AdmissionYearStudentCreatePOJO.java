/*
 * Wraps a single admission text value string, null until set and stored as given without
 * validation.
 */
package com.brireto.educationerp.POJO.Student.Student;

public class AdmissionYearStudentCreatePOJO {

    String AdmissionTextVAlue;

    public String getAdmissionTextVAlue() {
        return AdmissionTextVAlue;
    }

    public void setAdmissionTextVAlue(String admissionTextVAlue) {
        AdmissionTextVAlue = admissionTextVAlue;
    }
}
