/*
 * Pairs an employee ID with the employee's full name as two Strings, each null until its setter
 * stores the given value unchanged.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class HallArrangementEmployeeListPOJO
{

    String EmployeeFullName, EmployeeID;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getEmployeeFullName() {
        return EmployeeFullName;
    }

    public void setEmployeeFullName(String employeeFullName) {
        EmployeeFullName = employeeFullName;
    }
}
