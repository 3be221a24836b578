package com.brireto.educationerp.POJO.Document.Certificate;

/**
 * Id and name of one course, an entry of the course spinners on the employee screens.
 */
public class EmployeeCertificateCoursePOJO {

    /**
     * Same shape as the other course entries but a distinct type, so it cannot be passed where one
     * of them is expected.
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
