/*
 * Stores five Strings (Course_id, Course_name, Course_code, Course_alias and Course_status), each
 * behind a getter and a setter that do no checking.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class CourseAcademicPOJO {
String Course_id,Course_name,Course_code,Course_alias,Course_status;

    public String getCourse_id() {
        return Course_id;
    }

    public void setCourse_id(String course_id) {
        Course_id = course_id;
    }

    public String getCourse_name() {
        return Course_name;
    }

    public void setCourse_name(String course_name) {
        Course_name = course_name;
    }

    public String getCourse_code() {
        return Course_code;
    }

    public void setCourse_code(String course_code) {
        Course_code = course_code;
    }

    public String getCourse_alias() {
        return Course_alias;
    }

    public void setCourse_alias(String course_alias) {
        Course_alias = course_alias;
    }

    /**
     * Course_status is free text. No fixed set of values is enforced, so comparisons against it
     * depend on what the caller stored.
     */
    public String getCourse_status() {
        return Course_status;
    }

    public void setCourse_status(String course_status) {
        Course_status = course_status;
    }
}
