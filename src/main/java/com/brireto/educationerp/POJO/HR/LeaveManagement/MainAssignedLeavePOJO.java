/*
 * Bundles four strings, Flag, Gender, DepartmentID and EmployeeId, as one set of values passed
 * together. Each is null until its setter runs and is returned unchanged.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class MainAssignedLeavePOJO {
    /**
     * Flag is free text here, and the class gives it no fixed set of values.
     */
    String Flag,Gender,DepartmentID,EmployeeId;


    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public MainAssignedLeavePOJO() {
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }
}
