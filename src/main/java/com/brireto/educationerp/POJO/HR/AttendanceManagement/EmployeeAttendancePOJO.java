/*
 * Holds one employee's attendance record: employee ID, number and name, department, an attendance
 * ID, a half-day value, an absence ID, present and absent remarks, and two date strings. All
 * values, including the half-day marker and the IDs, are plain strings stored by the setters
 * without conversion or checks.
 */
package com.brireto.educationerp.POJO.HR.AttendanceManagement;

public class EmployeeAttendancePOJO {

    /**
     * Two date strings are kept side by side; nothing here derives one from the other, so whoever
     * fills the record must set both.
     */
    String EmployeeDisplayAttendanceDate;
    String AttendanceDate;
    String DepartmentID;
    String  AttendanceID;
    String HalfDay;
    String AbsentId;
    String EmployeeName;
    String EmployeeID;
    String EmployeeNo;

    String PresentRemark;
    /**
     * The field and its accessors are spelled AbsentReamrk, so any code or mapping that refers to
     * this property by name must use that spelling.
     */
    String AbsentReamrk;

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getAbsentId() {
        return AbsentId;
    }

    public void setAbsentId(String absentId) {
        AbsentId = absentId;
    }

    public String getHalfDay() {
        return HalfDay;
    }

    public void setHalfDay(String halfDay) {
        HalfDay = halfDay;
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

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
    }

    public String getEmployeeDisplayAttendanceDate() {
        return EmployeeDisplayAttendanceDate;
    }

    public void setEmployeeDisplayAttendanceDate(String employeeDisplayAttendanceDate) {
        EmployeeDisplayAttendanceDate = employeeDisplayAttendanceDate;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getPresentRemark() {
        return PresentRemark;
    }

    public void setPresentRemark(String presentRemark) {
        PresentRemark = presentRemark;
    }

    public String getAbsentReamrk() {
        return AbsentReamrk;
    }

    public void setAbsentReamrk(String absentReamrk) {
        AbsentReamrk = absentReamrk;
    }
}
