/*
 * Holds a course id and name as text plus a boolean check flag; callers read and flip the flag
 * through the accessors, and nothing here checks or links the three values.
 */
package com.brireto.educationerp.POJO;

/**
 * One course in a checkbox course list, with its check state.
 */
public class CourseMultiSelectPOJO {

    private String CourseID;
    private String CourseName;
    /**
     * Starts false, so a new entry is unchecked until setSelected(true) runs.
     */
    private boolean isSelected;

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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
