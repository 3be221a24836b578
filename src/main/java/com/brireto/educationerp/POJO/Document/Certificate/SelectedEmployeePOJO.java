/*
 * Holds six text values (NAme, Email, EmployeeNo, Department, Designation and Category), and each
 * is stored and returned unchanged by a setter and getter.
 */
package com.brireto.educationerp.POJO.Document.Certificate;

public class SelectedEmployeePOJO {

    /**
     * Department, Designation and Category are single Strings with no matching id fields, and all
     * six start null.
     */
    String NAme,Email,EmployeeNo,Department,Designation,Category;

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    /**
     * The getter and setter keep the NAme spelling, so callers must use getNAme and setNAme.
     */
    public String getNAme() {
        return NAme;
    }

    public void setNAme(String NAme) {
        this.NAme = NAme;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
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

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }
}
