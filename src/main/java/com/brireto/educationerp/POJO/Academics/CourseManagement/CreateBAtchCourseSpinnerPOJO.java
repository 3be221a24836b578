package com.brireto.educationerp.POJO.Academics.CourseManagement;

/**
 * One course name of the course spinner on the batch screens.
 */
public class CreateBAtchCourseSpinnerPOJO {

    /**
     * Only the name is held, so no course id comes with a chosen row.
     */
    private String CourseName;

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }
}
