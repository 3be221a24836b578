/*
 * Holds a course id and a course name as package-private Strings, plus a private selection flag
 * that starts false.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class CreateYearWiseCourseListPOJO {
    String create_list_courseId, create_list_coursename;

    private boolean isSelected;

    public boolean getSelected() {

        return isSelected;
    }

    /**
     * Stores the flag and returns the same value, so setSelected(true) returns true and
     * getSelected() then also returns true.
     */
    public boolean setSelected(boolean selected1) {
        isSelected = selected1;
        return selected1;
    }

    public String getCreate_list_courseId() {
        return create_list_courseId;
    }

    public void setCreate_list_courseId(String create_list_courseId) {
        this.create_list_courseId = create_list_courseId;
    }

    public String getCreate_list_coursename() {
        return create_list_coursename;
    }

    public void setCreate_list_coursename(String create_list_coursename) {
        this.create_list_coursename = create_list_coursename;
    }
}
