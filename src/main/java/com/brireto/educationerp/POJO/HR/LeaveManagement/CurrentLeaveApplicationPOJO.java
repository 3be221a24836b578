/*
 * Holds one leave application as about twenty strings, each with a plain getter and setter. These
 * include identifiers, display names, start and end dates, half-day and session values, a reason,
 * and two flag strings. Every value is stored and returned unchanged, with no parsing, checking or
 * link between related fields. Any field that is never set stays null.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class CurrentLeaveApplicationPOJO {

    /**
     * LEaveAppID and LeaveApplyID are two distinct fields with separate accessors; setting one
     * leaves the other untouched. LeaveDays is text, so it must be parsed before any arithmetic.
     */
    String LEaveAppID, LEaveDurationID, LEaveTypeID, LeaveDays, LeaveDate, EmployeeID, LeaveApplyID;
    /**
     * StartDate and EndDate are plain strings, so no date format or ordering is enforced; an
     * EndDate earlier than StartDate is stored as given.
     */
    String DurationName, LeaveTypeName ,StartDate , EndDate ,LeaveStatus;

    /**
     * The half-day and session values are independent strings; nothing here stops both halves, or
     * both sessions, from being set at once.
     */
    String FirstHalfDay, SecondHalfDay, FirstSession,SecondSession, Reason;

    /**
     * Both flags are ordinary strings with no behavior attached; this class never reads them.
     */
    String EditFlag,DeleteFlag;

    public String getDeleteFlag() {
        return DeleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        // Stores the string as given, with no check against any set of allowed values.
        DeleteFlag = deleteFlag;
    }

    public String getEditFlag() {
        return EditFlag;
    }

    public void setEditFlag(String editFlag) {
        EditFlag = editFlag;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getFirstHalfDay() {
        return FirstHalfDay;
    }

    public void setFirstHalfDay(String firstHalfDay) {
        FirstHalfDay = firstHalfDay;
    }

    public String getSecondHalfDay() {
        return SecondHalfDay;
    }

    public void setSecondHalfDay(String secondHalfDay) {
        SecondHalfDay = secondHalfDay;
    }

    public String getFirstSession() {
        return FirstSession;
    }

    public void setFirstSession(String firstSession) {
        FirstSession = firstSession;
    }

    public String getSecondSession() {
        return SecondSession;
    }

    public void setSecondSession(String secondSession) {
        SecondSession = secondSession;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    /**
     * Callers must use this exact capitalization; no getLeaveAppID accessor exists in this class.
     */
    public String getLEaveAppID() {
        return LEaveAppID;
    }

    public void setLEaveAppID(String lEaveAppID) {
        // The parameter and the field differ only in the case of their first letter, which is
        // enough for this to assign the field without this.
        LEaveAppID = lEaveAppID;
    }

    public String getLEaveDurationID() {
        return LEaveDurationID;
    }

    public void setLEaveDurationID(String lEaveDurationID) {
        LEaveDurationID = lEaveDurationID;
    }

    public String getLEaveTypeID() {
        return LEaveTypeID;
    }

    public void setLEaveTypeID(String lEaveTypeID) {
        LEaveTypeID = lEaveTypeID;
    }

    public String getLeaveApplyID() {
        return LeaveApplyID;
    }

    public void setLeaveApplyID(String leaveApplyID) {
        // Writes only LeaveApplyID; LEaveAppID above is a separate value.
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

    public String getDurationName() {
        return DurationName;
    }

    public void setDurationName(String durationName) {
        DurationName = durationName;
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
        // Kept as raw text, with no parsing or format check.
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getLeaveStatus() {
        return LeaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        // Any string is accepted; no set of status values is checked.
        LeaveStatus = leaveStatus;
    }
}
