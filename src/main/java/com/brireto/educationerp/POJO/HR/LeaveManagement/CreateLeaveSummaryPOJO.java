/*
 * Holds one leave-type row: an id, a name and three day counts, all stored as strings behind plain
 * getters and setters. Nothing in the class computes or checks the counts against each other.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class CreateLeaveSummaryPOJO {

    /**
     * The three day counts are text, not numbers, so callers must parse them before doing
     * arithmetic and must expect null when a count was never set.
     */
    String LeaveTypeID,LeaveTypeName,TotalDays,AvailableDays,ConsumedDays;

    public String getLeaveTypeID() {
        return LeaveTypeID;
    }

    public void setLeaveTypeID(String leaveTypeID) {
        LeaveTypeID = leaveTypeID;
    }

    public String getLeaveTypeName() {
        return LeaveTypeName;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        LeaveTypeName = leaveTypeName;
    }

    public String getTotalDays() {
        return TotalDays;
    }

    public void setTotalDays(String totalDays) {
        TotalDays = totalDays;
    }

    public String getAvailableDays() {
        return AvailableDays;
    }

    public void setAvailableDays(String availableDays) {
        AvailableDays = availableDays;
    }

    public String getConsumedDays() {
        return ConsumedDays;
    }

    public void setConsumedDays(String consumedDays) {
        ConsumedDays = consumedDays;
    }
}
