/*
 * Carries one leave-application row as plain text: identifiers for the application, apply record,
 * employee, leave type and duration, the employee and leave-type names, the day count, reason,
 * status, a timetable flag and three display dates. Every field is a String that stays null until
 * written, and each getter hands back the field as last written, with no checks, conversion or
 * derived values. The fields are package-private, so code in the same package can read or write
 * them without going through the accessors.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class LeaveHistoryPOJO {
    /**
     * LeaveDays is text, not a number, so a caller doing arithmetic must parse it.
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    String LeaveApplicationID,LeaveDays;
    /**
     * The three display dates are separate strings. Nothing here checks that the start comes
     * before the end or that the span agrees with LeaveDays.
     */
    String DisplayLEaveDate,DisplyLEave_StartDate,DisplayLeave_EndDate;

    public String getSetTimetableFlag() {
        return SetTimetableFlag;
    }

    public void setSetTimetableFlag(String setTimetableFlag) {
        SetTimetableFlag = setTimetableFlag;
    }

    String SetTimetableFlag;
    public String getDurationNAme() {
        return DurationNAme;
    }

    public void setDurationNAme(String durationNAme) {
        DurationNAme = durationNAme;
    }

    String DurationNAme;

    public String getLeaveApplicationID() {
        return LeaveApplicationID;
    }

    public void setLeaveApplicationID(String leaveApplicationID) {
        LeaveApplicationID = leaveApplicationID;
    }

    public String getLEaveDurationID() {
        return LEaveDurationID;
    }

    /**
     * The parameter has the field's name, so the this. prefix is what makes the assignment reach
     * the field. Without it the field would stay null.
     */
    public void setLEaveDurationID(String LEaveDurationID) {
        this.LEaveDurationID = LEaveDurationID;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    String LEaveDurationID,EmployeeID;

    public String getLEaveTypeID() {
        return LEaveTypeID;
    }

    public void setLEaveTypeID(String LEaveTypeID) {
        this.LEaveTypeID = LEaveTypeID;
    }

    String LEaveTypeID;

    public LeaveHistoryPOJO() {
    }
    public String getLEaveApplyID() {
        return LEaveApplyID;
    }

    public void setLEaveApplyID(String LEaveApplyID) {
        this.LEaveApplyID = LEaveApplyID;
    }

    String LEaveApplyID;

    public String getDisplayLEaveDate() {
        return DisplayLEaveDate;
    }

    public void setDisplayLEaveDate(String displayLEaveDate) {
        DisplayLEaveDate = displayLEaveDate;
    }

    public String getDisplyLEave_StartDate() {
        return DisplyLEave_StartDate;
    }

    public void setDisplyLEave_StartDate(String displyLEave_StartDate) {
        DisplyLEave_StartDate = displyLEave_StartDate;
    }

    public String getDisplayLeave_EndDate() {
        return DisplayLeave_EndDate;
    }

    public void setDisplayLeave_EndDate(String displayLeave_EndDate) {
        DisplayLeave_EndDate = displayLeave_EndDate;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getLeaveTypeName() {
        return LeaveTypeName;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        LeaveTypeName = leaveTypeName;
    }

    public String getLeaveDays() {
        return LeaveDays;
    }

    public void setLeaveDays(String leaveDays) {
        LeaveDays = leaveDays;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getLEaveStatus() {
        return LEaveStatus;
    }

    public void setLEaveStatus(String LEaveStatus) {
        this.LEaveStatus = LEaveStatus;
    }

    String EmployeeName,LeaveTypeName,Reason,LEaveStatus;
}
