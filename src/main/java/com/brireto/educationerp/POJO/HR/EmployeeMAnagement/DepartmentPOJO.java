/*
 * Stores four strings, each with a plain getter and setter; no value is validated, trimmed or
 * converted, and all four stay null until set.
 */
package com.brireto.educationerp.POJO.HR.EmployeeMAnagement;

public class DepartmentPOJO {

    /**
     * Package-private, so same-package code can write these directly and skip the setters.
     */
    String departmentID,departmentNAme,departmentAlias,isGlobal;

    public String getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(String isGlobal) {
        // The parameter has the same name as the field, so the this. qualifier is required;
        // without it the value would be assigned to itself and the field would stay null.
        this.isGlobal = isGlobal;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentNAme() {
        return departmentNAme;
    }

    public void setDepartmentNAme(String departmentNAme) {
        this.departmentNAme = departmentNAme;
    }

    public String getDepartmentAlias() {
        return departmentAlias;
    }

    public void setDepartmentAlias(String departmentAlias) {
        this.departmentAlias = departmentAlias;
    }
}
