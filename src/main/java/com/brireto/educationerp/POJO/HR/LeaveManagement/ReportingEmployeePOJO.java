package com.brireto.educationerp.POJO.HR.LeaveManagement;

/**
 * Holds an employee's ID and name as two strings that are null until set. The constructor assigns
 * nothing, and the accessors pass values through unchanged.
 */
public class ReportingEmployeePOJO {
    public ReportingEmployeePOJO() {
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    String EmployeeID,EmployeeName;
}
