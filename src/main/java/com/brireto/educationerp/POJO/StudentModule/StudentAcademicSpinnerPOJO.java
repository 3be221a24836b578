package com.brireto.educationerp.POJO.StudentModule;

/**
 * One academic detail text of the student's attendance spinner.
 */
public class StudentAcademicSpinnerPOJO {

    /**
     * Only one text value is held, so a chosen entry carries no separate id.
     */
    private String AcademicDetail;

    public String getAcademicDetail() {
        return AcademicDetail;
    }

    public void setAcademicDetail(String academicDetail) {
        AcademicDetail = academicDetail;
    }
}
