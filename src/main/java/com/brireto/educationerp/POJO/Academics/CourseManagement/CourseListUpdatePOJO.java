package com.brireto.educationerp.POJO.Academics.CourseManagement;

/**
 * Id and name of one course, an entry of the course list when a year wise course is edited.
 */
public class CourseListUpdatePOJO {

    /**
     * The accessors are getCourseid and getCoursename, whose case differs from those of
     * CourseListPOJO.
     */
    private String Courseid;
    private String Coursename;

    public String getCourseid() {
        return Courseid;
    }

    public void setCourseid(String courseid) {
        Courseid = courseid;
    }

    public String getCoursename() {
        return Coursename;
    }

    public void setCoursename(String coursename) {
        Coursename = coursename;
    }
}
