/*
 * Holds ten String fields as id/name pairs for division, course, batch, section and academic, each
 * with a getter and a setter that store and return values unchanged.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class ClassDivisionPOJO {
    /**
     * The pairs are not linked: setting CourseID does not fill CourseName. A caller must set both
     * halves of a pair, or the name stays null.
     */
    String DivisionId,DivisionName,CourseID,CourseName,BatchID,
            BatchName,SectionId,SectionName,AcademicId,AcademicName;

    public String getDivisionId() {
        return DivisionId;
    }

    public void setDivisionId(String divisionId) {
        DivisionId = divisionId;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public void setDivisionName(String divisionName) {
        DivisionName = divisionName;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    /**
     * Accessor names copy each field's capitalisation, so this pair is getBatchID/setBatchID while
     * sections use getSectionId.
     */
    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }
}
