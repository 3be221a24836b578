/*
 * Carries one employee's row in a daily attendance entry: identifiers, name, department, two
 * boolean flags for a remark and a half day, remark text and detail, and two further string flags.
 * Every field starts as null or false and the setters store values unchanged, so any meaning for
 * the two string flags is fixed by the code that fills and reads them.
 */
package com.brireto.educationerp.POJO.HR.AttendanceManagement;

public class DailyAttendanceEMployeePOJO {

    String EmployeeId;
    String EmployeeNo;
    String EmployeeName;
    String DepartmentID;
    /**
     * The getters keep these fields' names while the setters drop the "is" prefix, so
     * accessor-based bean tools see properties named checkedRemark and checkedHalfDay.
     */
    boolean isCheckedRemark;
    boolean isCheckedHalfDay;
    String AttendanceRemarkDetail;
    String AttendanceRemark;
    String DISABLECHECKBOXLEAVE;
    String HALFDAYCHECKBOXLEAVE;

    public String getHALFDAYCHECKBOXLEAVE() {
        return HALFDAYCHECKBOXLEAVE;
    }

    public void setHALFDAYCHECKBOXLEAVE(String HALFDAYCHECKBOXLEAVE) {
        this.HALFDAYCHECKBOXLEAVE = HALFDAYCHECKBOXLEAVE;
    }

    public String getDISABLECHECKBOXLEAVE() {
        return DISABLECHECKBOXLEAVE;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the value would be
     * assigned back to the parameter and the field would stay unchanged.
     */
    public void setDISABLECHECKBOXLEAVE(String DISABLECHECKBOXLEAVE) {
        this.DISABLECHECKBOXLEAVE = DISABLECHECKBOXLEAVE;
    }

    public String getAttendanceRemark() {
        return AttendanceRemark;
    }

    public void setAttendanceRemark(String attendanceRemark) {
        AttendanceRemark = attendanceRemark;
    }

    public String getAttendanceRemarkDetail() {
        return AttendanceRemarkDetail;
    }

    public void setAttendanceRemarkDetail(String attendanceRemarkDetail) {
        AttendanceRemarkDetail = attendanceRemarkDetail;
    }

    public boolean isCheckedRemark() {
        return isCheckedRemark;
    }

    public void setCheckedRemark(boolean checkedRemark) {
        isCheckedRemark = checkedRemark;
    }

    public boolean isCheckedHalfDay() {
        return isCheckedHalfDay;
    }

    public void setCheckedHalfDay(boolean checkedHalfDay) {
        isCheckedHalfDay = checkedHalfDay;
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

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }
}
