/*
 * Carries one time table selection as ten plain strings: an id and a display name for each of the
 * academic year, course, section, batch and division. Values pass through the setters and getters
 * unchanged, with no checks and no link kept between an id and its name.
 */
package com.brireto.educationerp.POJO.StudentModule;

/**
 * One academic year, course, batch, section and division set of the student's time table.
 */
public class StudentTimeTablePOJO {

    /**
     * The five id fields are held as strings, so an id keeps the exact text it was given and is
     * never parsed as a number here.
     */
    private String AcademicId;
    private String CourseId;
    private String SectionID;
    private String BatchId;
    private String DivId;
    /**
     * Each name field pairs with the id field of the same level above; nothing here keeps a pair
     * consistent, so setting an id leaves its name as it was.
     */
    private String AcademicNAme;
    private String CourseName;
    private String SectionName;
    private String BatchName;
    private String DivName;

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getDivId() {
        return DivId;
    }

    public void setDivId(String divId) {
        DivId = divId;
    }

    public String getAcademicNAme() {
        return AcademicNAme;
    }

    public void setAcademicNAme(String academicNAme) {
        AcademicNAme = academicNAme;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getDivName() {
        return DivName;
    }

    public void setDivName(String divName) {
        DivName = divName;
    }
}
