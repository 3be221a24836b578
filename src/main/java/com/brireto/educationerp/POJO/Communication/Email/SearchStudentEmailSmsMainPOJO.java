/*
 * Holds one student row as six text fields plus a boolean check flag. The setters store values as
 * given and the getters return them unchanged, with no checks.
 */
package com.brireto.educationerp.POJO.Communication.Email;

/**
 * One student row of the email/SMS student list, with its check state.
 */
public class SearchStudentEmailSmsMainPOJO {

    /**
     * StudentID and StudentNo are separate fields, and nothing here ties one to the other.
     */
    private String StudentID;
    private String StudentNo;
    private String StudentName;
    private String Email;
    /**
     * Only a guardian mobile number is kept, as a plain string with no format check.
     */
    private String GuardianMobileNo;
    private String StudentStatus;
    /**
     * Java defaults this to false, so a new row is unchecked until setSelected(true) is called.
     */
    private boolean isSelected;

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getGuardianMobileNo() {
        return GuardianMobileNo;
    }

    public void setGuardianMobileNo(String guardianMobileNo) {
        GuardianMobileNo = guardianMobileNo;
    }

    public String getStudentStatus() {
        return StudentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        StudentStatus = studentStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
