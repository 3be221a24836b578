/*
 * Carries one row of a leave-assignment search result as text. It holds the assignment, duration,
 * department, employee, leave-type and course identifiers, the total days and year count, and the
 * employee's name, number, mobile, department, designation and duration names. Every field is a
 * String that is null until set, and each accessor reads or writes one field with no validation.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class SearchLeaveAssignedListPOJO {

    /**
     * TotalDays and YearCount are stored as text, so arithmetic on them needs parsing.
     * Integer.parseInt rejects null or non-numeric values with NumberFormatException.
     */
    String AssignID,LeaveDurationID, DepartmentId,EmpId,LeaveType,TotalDays,CourseID,EmployeeName,EmployeeNo,MobileNo,DepartmentName,
                DesignationNAme,DurationName,YearCount;

    public String getYearCount() {
        return YearCount;
    }

    public void setYearCount(String yearCount) {
        YearCount = yearCount;
    }

    public String getAssignID() {
        return AssignID;
    }

    public void setAssignID(String assignID) {
        AssignID = assignID;
    }

    public String getLeaveDurationID() {
        return LeaveDurationID;
    }

    /**
     * LeaveDurationID and DurationName are independent, so setting one does not update the other.
     */
    public void setLeaveDurationID(String leaveDurationID) {
        LeaveDurationID = leaveDurationID;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getEmpId() {
        return EmpId;
    }

    public void setEmpId(String empId) {
        EmpId = empId;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    /**
     * LeaveType holds whatever text the caller sets, and the class does not mark it as an ID or a
     * name.
     */
    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public String getTotalDays() {
        return TotalDays;
    }

    public void setTotalDays(String totalDays) {
        TotalDays = totalDays;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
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

    /**
     * Leaves every field null, so a row read before it is filled returns null from every getter.
     */
    public SearchLeaveAssignedListPOJO() {
    }

    public String getDurationName() {
        return DurationName;
    }

    public void setDurationName(String durationName) {
        DurationName = durationName;
    }
}
