package com.brireto.educationerp.POJO.Academics.Placement;

/**
 * Id and name of one academic year, an entry of an academic year spinner.
 */
public class AcademicSpinnerPOJO {

    /**
     * Both fields start null until set; no check ties AcademicID to AcademicName, and neither is
     * validated.
     */
    private String AcademicID;
    private String AcademicName;

    public String getAcademicID() {
        return AcademicID;
    }

    public void setAcademicID(String academicID) {
        AcademicID = academicID;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }
}
