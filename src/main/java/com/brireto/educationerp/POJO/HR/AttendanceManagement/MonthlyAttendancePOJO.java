/*
 * Holds one employee's line in a monthly attendance view: attendance and department IDs, employee
 * ID, number and name, and a DateArray value, all as strings set through plain accessors.
 */
package com.brireto.educationerp.POJO.HR.AttendanceManagement;

public class MonthlyAttendancePOJO {

    String AttendanceID;
    String DepartmentID;
    String EmployeeName;
    String EmployeeID;
    String EmployeeNo;
    /**
     * Despite its name DateArray is a single String, not an array; this class does no splitting or
     * parsing, so any per-date structure inside it is handled by callers.
     */
    String DateArray;

    public String getDateArray() {
        return DateArray;
    }

    public void setDateArray(String dateArray) {
        DateArray = dateArray;
    }

    public String getAttendanceID() {
        return AttendanceID;
    }

    public void setAttendanceID(String attendanceID) {
        AttendanceID = attendanceID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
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
}
