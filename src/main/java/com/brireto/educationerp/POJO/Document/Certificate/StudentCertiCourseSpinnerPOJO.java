package com.brireto.educationerp.POJO.Document.Certificate;

/**
 * Id and name of one course, an entry of a course list.
 */
public class StudentCertiCourseSpinnerPOJO {

    /**
     * The id and the name are set independently, so an entry can have a name and a null id.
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
