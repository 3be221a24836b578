/*
 * Pairs a course ID with a course name as two package-private Strings, both null until set, with
 * plain getters and setters.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

public class ClassTimingCourseSpinnerPOJO {
    String CourseId ;
    String CourseName;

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
}
