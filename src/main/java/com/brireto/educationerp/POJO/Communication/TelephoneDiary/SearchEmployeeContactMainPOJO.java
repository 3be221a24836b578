/*
 * Holds one employee contact row as seven text fields, and the getters return them exactly as the
 * setters stored them, with no validation.
 */
package com.brireto.educationerp.POJO.Communication.TelephoneDiary;

/**
 * One employee row of the telephone diary employee list.
 */
public class SearchEmployeeContactMainPOJO {

    /**
     * EmployeeID and EmployeeNo are separate fields, and nothing here ties one to the other.
     */
    private String EmployeeID;
    private String EmployeeNo;
    private String EmployeeName;
    /**
     * Department and Designation are single strings with no link here to the id-and-name spinner
     * entries.
     */
    private String Department;
    private String Designation;
    /**
     * Email and Mobile are plain strings with no format check, and either may be null until it is
     * set.
     */
    private String Email;
    private String Mobile;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
