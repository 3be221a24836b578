/*
 * Stores a chosen student's id, three name parts, email, course id and name, batch id and name,
 * and an action status, all as strings with plain getters and setters. No full name is built here,
 * so a caller that wants one must join the three parts itself and handle any part that is still
 * null.
 */
package com.brireto.educationerp.POJO.Document.Certificate;

/**
 * One student chosen for a certificate, as shown for confirmation.
 */
public class SelectedStudentPOJO {

    private String StudentId;
    private String StudentFirstName;
    private String StudentMiddleName;
    /**
     * First, middle and last names stay three separate values; with first "A", no middle name set
     * and last "B", the middle part is null, not an empty string.
     */
    private String StudentLastName;
    private String Email;
    private String CourseId;
    /**
     * The accessors keep this exact spelling, getCourseNAme and setCourseNAme, so callers must use
     * the name as it stands.
     */
    private String CourseNAme;
    private String BatchId;
    private String BatchName;
    /**
     * Held as free text; nothing here limits it to a fixed set of values.
     */
    private String ActionStatus;

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getStudentFirstName() {
        return StudentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        StudentFirstName = studentFirstName;
    }

    public String getStudentMiddleName() {
        return StudentMiddleName;
    }

    public void setStudentMiddleName(String studentMiddleName) {
        StudentMiddleName = studentMiddleName;
    }

    public String getStudentLastName() {
        return StudentLastName;
    }

    public void setStudentLastName(String studentLastName) {
        StudentLastName = studentLastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseNAme() {
        return CourseNAme;
    }

    public void setCourseNAme(String courseNAme) {
        CourseNAme = courseNAme;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getActionStatus() {
        return ActionStatus;
    }

    public void setActionStatus(String actionStatus) {
        ActionStatus = actionStatus;
    }
}
