/*
 * Holds one employee row as strings, plus a boolean and a string that both serve as selection
 * markers. Each value has a plain getter and setter, and nothing is validated or converted. The
 * boolean and the string marker are separate fields, and neither setter touches the other. Strings
 * that are never set stay null, and the boolean starts as false.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class EmployeeLeaveAssignPOJO {

    /**
     * Defaults to false; isSelected()/setSelected() expose it as a boolean property named
     * selected.
     */
    boolean isSelected;
    /**
     * A string marker separate from isSelected. Code that checks one of them does not see updates
     * made through the other.
     */
    String CheckBoxChecked;

    /**
     * The id field here is spelled EmployeeId, so its accessors are getEmployeeId/setEmployeeId,
     * not the EmployeeID form.
     */
    String EmployeeId, EmployeeNo, FullName, MobileNo, Email, DesignationID, DesignationNAme,DepartmentId,Gender;

    public String getDepartmentId() {
        return DepartmentId;
    }

    /**
     * The case difference between the parameter and the field is what makes this assign the field;
     * the same holds for every setter in this class.
     */
    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        // Updates only the boolean; CheckBoxChecked is left unchanged.
        isSelected = selected;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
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

    public String getDesignationID() {
        return DesignationID;
    }

    public void setDesignationID(String designationID) {
        DesignationID = designationID;
    }

    public String getDesignationNAme() {
        return DesignationNAme;
    }

    public void setDesignationNAme(String designationNAme) {
        DesignationNAme = designationNAme;
    }

    public String getCheckBoxChecked() {
        return CheckBoxChecked;
    }

    public void setCheckBoxChecked(String checkBoxChecked) {
        // Stores the raw string; it is not derived from the boolean and is not checked against it.
        CheckBoxChecked = checkBoxChecked;
    }
}
