/*
 * Holds one course of an academic year, with the ids and names as plain strings behind getters and
 * setters.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

/**
 * One course of an academic year, a row of the Year Wise Course list.
 */
public class CourseListPOJO {

    /**
     * Both the academic id and the year text are kept, so a row can show the year without another
     * lookup.
     */
    private String AcademicId;
    private String AcademicYear;
    private String CourseId;
    private String CourseName;
    /**
     * AffyrcourseId is a separate id stored next to CourseId; the two are set independently.
     */
    private String AffyrcourseId;

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getAcademicYear() {
        return AcademicYear;
    }

    public void setAcademicYear(String academicYear) {
        AcademicYear = academicYear;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getAffyrcourseId() {
        return AffyrcourseId;
    }

    public void setAffyrcourseId(String affyrcourseId) {
        AffyrcourseId = affyrcourseId;
    }
}
