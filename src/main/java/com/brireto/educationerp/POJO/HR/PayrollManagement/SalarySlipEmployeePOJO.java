/*
 * Holds one employee's identity, designation and department, gender and date of birth as plain
 * strings, plus a selection flag, with a getter and setter per field and no logic or validation.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

public class SalarySlipEmployeePOJO {
    /**
     * Fields have package access, so code in this package can read or write them directly without
     * the accessors; every String starts as null until set.
     */
    String EmployeeID;
    String EmployeeNo;
    String EmployeeName;
    String DesignationID;
    String DepartmentID;
    String DesignationNAme;
    String DepartmentName;
    String Gender;
    String DateOfBirth;
    /**
     * Defaults to false on construction; it is the only non-String field and carries no employee
     * data.
     */
    boolean isChecked;

    /**
     * Under JavaBeans naming this isChecked/setChecked pair exposes a boolean property called
     * checked, while the field itself is named isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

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

    public String getDesignationID() {
        return DesignationID;
    }

    public void setDesignationID(String designationID) {
        DesignationID = designationID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getDesignationNAme() {
        return DesignationNAme;
    }

    public void setDesignationNAme(String designationNAme) {
        DesignationNAme = designationNAme;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }
}
