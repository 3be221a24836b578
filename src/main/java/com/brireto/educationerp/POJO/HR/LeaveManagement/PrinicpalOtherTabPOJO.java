/*
 * Carries one leave application as text: the applicant's ID and name, and the application, apply,
 * leave-type and duration identifiers. It also holds the leave type's name, the day count, the
 * leave, start and end dates, the reason and the status. Every field is a String that is null
 * until set, and each getter returns the field as last written, with no checks or conversion.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class PrinicpalOtherTabPOJO {
    /**
     * LeaveDays and the date fields are text, so a caller that compares dates or adds days has to
     * parse them. Nothing here checks that StartDate precedes EndDate.
     */
    String ApplyLeaveEmployeeID,LeaveAppID,LEaveDurationID,LeaveTypeID,LeaveApplyID,LeaveDays,LeaveDate,ApplyLeaveEmployeeNAme,
            LeaveTypeName,StartDate,EndDate,Reason,LeaveStatus;

    public String getApplyLeaveEmployeeID() {
        return ApplyLeaveEmployeeID;
    }

    public void setApplyLeaveEmployeeID(String applyLeaveEmployeeID) {
        ApplyLeaveEmployeeID = applyLeaveEmployeeID;
    }

    public String getLeaveAppID() {
        return LeaveAppID;
    }

    public void setLeaveAppID(String leaveAppID) {
        LeaveAppID = leaveAppID;
    }

    public String getLEaveDurationID() {
        return LEaveDurationID;
    }

    /**
     * The parameter has the field's name, so this. is what makes the assignment reach the field
     * instead of the parameter.
     */
    public void setLEaveDurationID(String LEaveDurationID) {
        this.LEaveDurationID = LEaveDurationID;
    }

    public String getLeaveTypeID() {
        return LeaveTypeID;
    }

    public void setLeaveTypeID(String leaveTypeID) {
        LeaveTypeID = leaveTypeID;
    }

    public String getLeaveApplyID() {
        return LeaveApplyID;
    }

    public void setLeaveApplyID(String leaveApplyID) {
        LeaveApplyID = leaveApplyID;
    }

    public String getLeaveDays() {
        return LeaveDays;
    }

    public void setLeaveDays(String leaveDays) {
        LeaveDays = leaveDays;
    }

    public String getLeaveDate() {
        return LeaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        LeaveDate = leaveDate;
    }

    public String getApplyLeaveEmployeeNAme() {
        return ApplyLeaveEmployeeNAme;
    }

    public void setApplyLeaveEmployeeNAme(String applyLeaveEmployeeNAme) {
        ApplyLeaveEmployeeNAme = applyLeaveEmployeeNAme;
    }

    public String getLeaveTypeName() {
        return LeaveTypeName;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        LeaveTypeName = leaveTypeName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getLeaveStatus() {
        return LeaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        LeaveStatus = leaveStatus;
    }

    /**
     * Leaves every field null; values arrive through the setters or through field access from the
     * same package.
     */
    public PrinicpalOtherTabPOJO() {
    }
}
