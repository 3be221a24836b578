/*
 * Carries one student's number, name, guardian mobile number, course, batch, section, status and
 * id as plain strings, plus a check flag. Each accessor just reads or writes its field, so the
 * object holds whatever the caller last set.
 */
package com.brireto.educationerp.POJO.Document.Certificate;

/**
 * One student row of the student certificate search list, with its check state.
 */
public class SearchStudentCertificateMainPOJO {

    /**
     * All eight text fields start null and stay null until their setters run, so readers must
     * allow for a missing value.
     */
    private String StudentNo;
    private String StudentName;
    private String GuardianMobNo;
    private String CourseName;
    private String BatchName;
    private String SectionName;
    private String StudentStatus;
    /**
     * Kept apart from StudentNo; the class stores both and never derives one from the other.
     */
    private String StudentId;
    /**
     * Defaults to false. Since equals is not overridden, two row objects for the same student keep
     * separate flags and count as different entries in collections.
     */
    private boolean isSelected;

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getGuardianMobNo() {
        return GuardianMobNo;
    }

    public void setGuardianMobNo(String guardianMobNo) {
        GuardianMobNo = guardianMobNo;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getStudentStatus() {
        return StudentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        StudentStatus = studentStatus;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
