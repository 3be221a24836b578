package com.brireto.educationerp.POJO.Communication.TelephoneDiary;

/**
 * Id and name of one course, an entry of the telephone diary course spinner.
 */
public class EmployeeContactCourseSpinnerPOJO {

    /**
     * Both fields stay null until their setters run. Nothing here checks or trims the values, so
     * an empty name is kept as given.
     */
    private String CourseID;
    private String CourseName;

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
}
