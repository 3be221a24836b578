/*
 * Holds one leave record as strings: ids, a day count, a reason, display dates, a status, names,
 * and a flag. Each value has a plain getter and setter that store and return it unchanged. Related
 * values, such as LeaveTypeId and LeaveTypeName, are set separately, and nothing keeps them
 * consistent. Any field left unset is null.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class EmployeeReportingListPOJO {

    /**
     * The id fields use mixed capitalization (LeaveTypeId, LEaveApplyID), and their accessors
     * follow it exactly. The Display* dates are plain text, with no format or ordering enforced.
     */
    String LeaveAppID,LeaveDurationID,LeaveTypeId,LEaveApplyID,LeaveDays,Reason,
    DisplayLEaveDate,DisplayStartDate,DisplayEndDate,LeaveStatus;
    /**
     * PrinicipalID is spelled as it is, and its accessors use that same spelling.
     */
    String LeaveTypeName ,EmployeeName,PrinicipalID;

    /**
     * Because this field's own name starts with "set", its accessors become
     * getSetTimeTableFlag/setSetTimeTableFlag. The class never reads the flag itself.
     */
    String setTimeTableFlag;

    public String getSetTimeTableFlag() {
        return setTimeTableFlag;
    }

    public void setSetTimeTableFlag(String setTimeTableFlag) {
        // The parameter shares the field's name, so this. is required for the assignment to reach
        // the field.
        this.setTimeTableFlag = setTimeTableFlag;
    }

    public String getPrinicipalID() {
        return PrinicipalID;
    }

    public void setPrinicipalID(String prinicipalID) {
        // The lowercase parameter differs from the field only in case, and that is enough for Java
        // to assign the field.
        PrinicipalID = prinicipalID;
    }

    public String getLeaveTypeName() {
        return LeaveTypeName;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        LeaveTypeName = leaveTypeName;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getLeaveAppID() {
        return LeaveAppID;
    }

    public void setLeaveAppID(String leaveAppID) {
        LeaveAppID = leaveAppID;
    }

    public String getLeaveDurationID() {
        return LeaveDurationID;
    }

    public void setLeaveDurationID(String leaveDurationID) {
        LeaveDurationID = leaveDurationID;
    }

    public String getLeaveTypeId() {
        return LeaveTypeId;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        LeaveTypeId = leaveTypeId;
    }

    public String getLEaveApplyID() {
        return LEaveApplyID;
    }

    public void setLEaveApplyID(String lEaveApplyID) {
        LEaveApplyID = lEaveApplyID;
    }

    public String getLeaveDays() {
        return LeaveDays;
    }

    public void setLeaveDays(String leaveDays) {
        // Kept as text; the caller must parse it and handle null before any arithmetic.
        LeaveDays = leaveDays;
    }

    public String getDisplayLEaveDate() {
        return DisplayLEaveDate;
    }

    public void setDisplayLEaveDate(String displayLEaveDate) {
        DisplayLEaveDate = displayLEaveDate;
    }

    public String getDisplayStartDate() {
        return DisplayStartDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        DisplayStartDate = displayStartDate;
    }

    public String getDisplayEndDate() {
        return DisplayEndDate;
    }

    public void setDisplayEndDate(String displayEndDate) {
        DisplayEndDate = displayEndDate;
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
        // No check is made against a set of allowed status values.
        LeaveStatus = leaveStatus;
    }
}
