/*
 * Stores one salary slip row as nine strings: salary, salary structure, employee, department and
 * designation ids, the employee number and name, and the department and designation names. The
 * accessors only read and write fields, so the row holds exactly what the caller last set, and
 * nothing checks that ids and names belong together.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One employee row of the Print Salary Slip list.
 */
public class PrintSalarySlipPOJO {

    /**
     * Null until set; since equals is not overridden, two rows with the same salary id are still
     * separate objects to collections.
     */
    private String SalaryId;
    private String SalaryStructureId;
    private String EmployeeId;
    private String EmployeeNo;
    private String EmployeeName;
    private String DepartmentId;
    private String DesignationID;
    private String DepartmentName;
    /**
     * The accessors are spelled getDesignationNAme and setDesignationNAme, unlike getDesignationID
     * above, so both names must be typed as they stand.
     */
    private String DesignationNAme;

    public String getSalaryId() {
        return SalaryId;
    }

    public void setSalaryId(String salaryId) {
        SalaryId = salaryId;
    }

    public String getSalaryStructureId() {
        return SalaryStructureId;
    }

    public void setSalaryStructureId(String salaryStructureId) {
        SalaryStructureId = salaryStructureId;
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

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getDesignationID() {
        return DesignationID;
    }

    public void setDesignationID(String designationID) {
        DesignationID = designationID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getDesignationNAme() {
        return DesignationNAme;
    }

    public void setDesignationNAme(String designationNAme) {
        DesignationNAme = designationNAme;
    }
}
