/*
 * Mutable holder of a grade id, grading name and maximum-marks value, all strings, with accessors
 * that read or write the fields directly.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class ExamGradeSpinnerPOJO {
    String GradeId;
    String GradingNAme;
    /**
     * Kept as text, so any string is accepted and a caller needing a number must parse it.
     */
    String maximumMArks;

    public String getMaximumMArks() {
        return maximumMArks;
    }

    public void setMaximumMArks(String maximumMArks) {
        this.maximumMArks = maximumMArks;
    }

    public String getGradingNAme() {
        return GradingNAme;
    }

    public void setGradingNAme(String gradingNAme) {
        GradingNAme = gradingNAme;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }
}
