/*
 * Holds one leave application as strings: raw and display dates, type and duration names, a day
 * count, a status, four ids, an employee name, and a name for the approval step. Each has a plain
 * getter and setter. Each raw date and its display counterpart are separate fields, and neither is
 * derived from the other, so both must be set when both are needed. No value is parsed or checked,
 * and unset fields are null.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class LeaveApplicationManagerPOJO {

    /**
     * StartDate/DisplayStartDate and EndDate/DisplayEndDate are independent pairs. Setting the raw
     * date does not fill in the display form, and setting the display form does not fill in the
     * raw date.
     */
    String DisplayLeaveDate,LeaveTakenDate,LeaveTypeName,StartDate,DisplayStartDate,
    EndDate,DisplayEndDate,LeaveDays,LeaveStatus;

    /**
     * LeaveApplicationID and LeaveApplyID are distinct fields, each with its own accessors.
     */
    String LeaveApplicationID,LeaveDurationID,LeaveTypeID,LeaveApplyID;
    /**
     * The field is spelled DurationNAme, so its accessors are getDurationNAme/setDurationNAme.
     */
    String EmployeeName , DurationNAme;
    //data being used for approving the leaves part.
    String LeaveApproveProcessByName;

    public String getLeaveApproveProcessByName() {
        return LeaveApproveProcessByName;
    }

    public void setLeaveApproveProcessByName(String leaveApproveProcessByName) {
        // Stores the name as given; nothing here relates it to LeaveStatus.
        LeaveApproveProcessByName = leaveApproveProcessByName;
    }

    public String getLeaveApplicationID() {
        return LeaveApplicationID;
    }

    public void setLeaveApplicationID(String leaveApplicationID) {
        LeaveApplicationID = leaveApplicationID;
    }

    public String getLeaveDurationID() {
        return LeaveDurationID;
    }

    public void setLeaveDurationID(String leaveDurationID) {
        LeaveDurationID = leaveDurationID;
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

    public String getDisplayLeaveDate() {
        return DisplayLeaveDate;
    }

    public void setDisplayLeaveDate(String displayLeaveDate) {
        DisplayLeaveDate = displayLeaveDate;
    }

    public String getLeaveTakenDate() {
        return LeaveTakenDate;
    }

    public void setLeaveTakenDate(String leaveTakenDate) {
        LeaveTakenDate = leaveTakenDate;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getDurationNAme() {
        return DurationNAme;
    }

    public void setDurationNAme(String durationNAme) {
        DurationNAme = durationNAme;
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
        // Updates only the raw start date; DisplayStartDate keeps its previous value.
        StartDate = startDate;
    }

    public String getDisplayStartDate() {
        return DisplayStartDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        DisplayStartDate = displayStartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getDisplayEndDate() {
        return DisplayEndDate;
    }

    public void setDisplayEndDate(String displayEndDate) {
        DisplayEndDate = displayEndDate;
    }

    public String getLeaveDays() {
        return LeaveDays;
    }

    public void setLeaveDays(String leaveDays) {
        // Text, not a number, so it must be parsed before use and may be null.
        LeaveDays = leaveDays;
    }

    public String getLeaveStatus() {
        return LeaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        LeaveStatus = leaveStatus;
    }
}
