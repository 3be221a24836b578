/*
 * Holds one employee row as strings, with a getter and setter for each value, plus two separate
 * selection markers: a boolean and a string. The two markers are independent fields, and setting
 * one never changes the other. No setter validates or converts its input, and unset strings remain
 * null.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class AssignLeaveReportPOJO {

    /**
     * Defaults to false and is exposed through isSelected()/setSelected(), the boolean property
     * form.
     */
    boolean isSelected;
    /**
     * A string kept apart from isSelected; code that reads one of the two markers does not see
     * changes made through the other.
     */
    String CheckBoxChecked;

    /**
     * Each value is stored as text exactly as set; DesignationID and DesignationNAme are not
     * linked to each other.
     */
    String EmployeeID,EmployeeNo,FullName,MobileNo,Email,DesignationID,DesignationNAme;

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

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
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

    public String getDesignationNAme() {
        return DesignationNAme;
    }

    public void setDesignationNAme(String designationNAme) {
        DesignationNAme = designationNAme;
    }

    public String getDesignationID() {
        return DesignationID;
    }

    public void setDesignationID(String designationID) {
        DesignationID = designationID;
    }

    public String getCheckBoxChecked() {
        return CheckBoxChecked;
    }

    public void setCheckBoxChecked(String checkBoxChecked) {
        CheckBoxChecked = checkBoxChecked;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        // Assigns only the boolean; CheckBoxChecked keeps whatever value it had.
        isSelected = selected;
    }
}
