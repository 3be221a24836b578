/*
 * Carries one section with its course, batch, intake and flag values as strings. Each field has a
 * paired getter and setter, and no field is checked or converted.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

/**
 * One section row of the Section list.
 */
public class SectionMainPOJO {

    private String Section_id;
    private String Section_name;
    /**
     * Course and batch each keep both an id and a name, so a row can be shown and also sent back
     * by id.
     */
    private String Course_id;
    private String Course_name;
    private String Batch_id;
    private String Batch_name;
    /**
     * The intake is a string, so any arithmetic on it needs parsing first.
     */
    private String Intake;
    /**
     * Parity_type and IsOddEven are independent fields; nothing here keeps them consistent.
     */
    private String Parity_type;
    private String IsOddEven;
    /**
     * Kept as a string, not a boolean.
     */
    private String SMS_Status;
    private String AcademicId;

    public String getSection_id() {
        return Section_id;
    }

    public void setSection_id(String section_id) {
        Section_id = section_id;
    }

    public String getSection_name() {
        return Section_name;
    }

    public void setSection_name(String section_name) {
        Section_name = section_name;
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

    public String getIntake() {
        return Intake;
    }

    public void setIntake(String intake) {
        Intake = intake;
    }

    public String getParity_type() {
        return Parity_type;
    }

    public void setParity_type(String parity_type) {
        Parity_type = parity_type;
    }

    public String getIsOddEven() {
        return IsOddEven;
    }

    public void setIsOddEven(String isOddEven) {
        IsOddEven = isOddEven;
    }

    public String getSMS_Status() {
        return SMS_Status;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign to the field.
     */
    public void setSMS_Status(String SMS_Status) {
        this.SMS_Status = SMS_Status;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }
}
