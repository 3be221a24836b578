/*
 * Holds an employee's ID and name together with a reporting ID and a department ID, all as strings
 * that the accessors store and return unchanged.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class ReportingEmployeeSpinnerPOJO {
    /**
     * No constructor is declared, so Java's implicit no-argument one creates instances with every
     * field null.
     */
    String EmployeeId,EmployeeName,ReportingID,DepartmentId;

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getReportingID() {
        return ReportingID;
    }

    public void setReportingID(String reportingID) {
        ReportingID = reportingID;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }
}
