/*
 * Holds an employee id string and a name string, each with a plain getter and setter.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class EmployeeLoadBalancePOJO {

    String EmployeeID,EmployeeName;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        // Java is case-sensitive, so the lowercase parameter lets this assign the field.
        EmployeeID = employeeID;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }
}
