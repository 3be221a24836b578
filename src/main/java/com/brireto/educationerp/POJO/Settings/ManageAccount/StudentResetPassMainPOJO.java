/*
 * Holds one student account in eight string fields, covering the student id and number, name,
 * email, guardian mobile number, username, login date and status. Each field is set and read
 * through its own accessor pair, with no checks.
 */
package com.brireto.educationerp.POJO.Settings.ManageAccount;

/**
 * One student account row of the student reset password list.
 */
public class StudentResetPassMainPOJO {

    /**
     * StudentID and StudentNo are two distinct fields set independently, and nothing here keeps
     * them consistent.
     */
    private String StudentID;
    private String StudentNo;
    private String StudentName;
    private String Email;
    /**
     * The only phone number held is the guardian's, under GuardianMobileNo; the class has no
     * separate field for the student's own number.
     */
    private String GuardianMobileNo;
    private String Username;
    /**
     * LoginDate and StudentStatus are plain text, so any date handling or status test is done by
     * the caller.
     */
    private String LoginDate;
    private String StudentStatus;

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

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getLoginDate() {
        return LoginDate;
    }

    public void setLoginDate(String loginDate) {
        LoginDate = loginDate;
    }

    public String getStudentStatus() {
        return StudentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        StudentStatus = studentStatus;
    }
}
