/*
 * Carries one batch together with its course and academic year ids, all as strings. Each field has
 * a plain getter and setter, and nothing is validated.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

/**
 * One batch row of the Batch list.
 */
public class BatchMainPOJO {

    /**
     * Links the batch to an academic year by id only.
     */
    private String Academic_id;
    private String Batch_id;
    private String Batch_name;
    /**
     * The course id and course name are stored side by side, so a row carries the name as well as
     * the id.
     */
    private String Course_id;
    private String Course_name;
    /**
     * The dates are strings and are not parsed here.
     */
    private String Start_date;
    private String End_date;
    /**
     * The alias is a field apart from Batch_name; setting one does not change the other.
     */
    private String Batch_alias;

    public String getAcademic_id() {
        return Academic_id;
    }

    public void setAcademic_id(String academic_id) {
        Academic_id = academic_id;
    }

    public String getBatch_id() {
        return Batch_id;
    }

    public void setBatch_id(String batch_id) {
        Batch_id = batch_id;
    }

    public String getBatch_name() {
        return Batch_name;
    }

    public void setBatch_name(String batch_name) {
        Batch_name = batch_name;
    }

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

    public String getStart_date() {
        return Start_date;
    }

    public void setStart_date(String start_date) {
        Start_date = start_date;
    }

    public String getEnd_date() {
        return End_date;
    }

    public void setEnd_date(String end_date) {
        End_date = end_date;
    }

    public String getBatch_alias() {
        return Batch_alias;
    }

    public void setBatch_alias(String batch_alias) {
        Batch_alias = batch_alias;
    }
}
