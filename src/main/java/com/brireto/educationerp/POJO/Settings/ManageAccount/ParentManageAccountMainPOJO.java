/*
 * Groups the values for one account row that pairs a guardian's contact details and login date
 * with a student's name, number, id and status, and with a parent user id. Every value is a string
 * that the caller sets field by field, and the class applies no validation or conversion.
 */
package com.brireto.educationerp.POJO.Settings.ManageAccount;

public class ParentManageAccountMainPOJO {

    /**
     * All ten fields are package-private strings that default to null, so a getter returns null
     * for any value the filling code never set.
     */
    String username, GuardianNAme, GuardianMobileNO, GuardianEmail, LoginDate, StudentStatus ,StudentNAme,parentuserID,studentID,studentNo;

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getParentuserID() {
        return parentuserID;
    }

    public void setParentuserID(String parentuserID) {
        this.parentuserID = parentuserID;
    }

    public String getStudentNAme() {
        return StudentNAme;
    }

    /**
     * As in the other setters here, the assignment works only because the parameter's case differs
     * from the field's; with identical names it would assign the parameter to itself.
     */
    public void setStudentNAme(String studentNAme) {
        StudentNAme = studentNAme;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGuardianNAme() {
        return GuardianNAme;
    }

    public void setGuardianNAme(String guardianNAme) {
        GuardianNAme = guardianNAme;
    }

    public String getGuardianMobileNO() {
        return GuardianMobileNO;
    }

    public void setGuardianMobileNO(String guardianMobileNO) {
        GuardianMobileNO = guardianMobileNO;
    }

    public String getGuardianEmail() {
        return GuardianEmail;
    }

    public void setGuardianEmail(String guardianEmail) {
        GuardianEmail = guardianEmail;
    }

    public String getLoginDate() {
        return LoginDate;
    }

    /**
     * The login date is kept as a string, so its format is whatever the caller supplies.
     */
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
