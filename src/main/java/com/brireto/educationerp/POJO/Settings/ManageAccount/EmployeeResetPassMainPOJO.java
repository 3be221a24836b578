/*
 * Holds one employee account in nine string fields, covering the employee number and id, name,
 * username, contact details, status, login date and user type. Each field is set and read through
 * its own accessor pair, with no validation, so empty or null values pass through unchanged.
 */
package com.brireto.educationerp.POJO.Settings.ManageAccount;

/**
 * One employee account row of the employee reset password list.
 */
public class EmployeeResetPassMainPOJO {

    /**
     * EmployeeNo and EmployeeID are separate fields and are set independently, so code that looks
     * up an account must pick the right one.
     */
    private String EmployeeNo;
    private String EmployeeNAme;
    private String Username;
    private String MobileNo;
    private String Email;
    /**
     * EmployeeStatus and UserType are free text, so matching on them is a string comparison done
     * by the caller.
     */
    private String EmployeeStatus;
    /**
     * LoginDate is kept as text with no parsing; an account with no recorded login simply has
     * whatever string, or null, the caller set.
     */
    private String LoginDate;
    private String UserType;
    private String EmployeeID;

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getEmployeeNAme() {
        return EmployeeNAme;
    }

    public void setEmployeeNAme(String employeeNAme) {
        EmployeeNAme = employeeNAme;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getEmployeeStatus() {
        return EmployeeStatus;
    }

    public void setEmployeeStatus(String employeeStatus) {
        EmployeeStatus = employeeStatus;
    }

    public String getLoginDate() {
        return LoginDate;
    }

    public void setLoginDate(String loginDate) {
        LoginDate = loginDate;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }
}
