/*
 * Holds five strings for one duration entry: a duration id and name, a detail id, a day count and
 * a leave-type id. Each has a getter and setter that store and return the value unchanged.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class EditLeaveDurationPOJO {

    /**
     * LeaveDays is text rather than a number, so it must be parsed by the caller, and it is null
     * if never set.
     */
    String LeaveDurationID,DurationNAme,LeaveDurDetailID,LeaveDays,LeaveTypeID;

    public String getLeaveDurationID() {
        return LeaveDurationID;
    }

    public void setLeaveDurationID(String leaveDurationID) {
        LeaveDurationID = leaveDurationID;
    }

    public String getDurationNAme() {
        return DurationNAme;
    }

    public void setDurationNAme(String durationNAme) {
        DurationNAme = durationNAme;
    }

    public String getLeaveDurDetailID() {
        return LeaveDurDetailID;
    }

    public void setLeaveDurDetailID(String leaveDurDetailID) {
        // Only the detail id changes; LeaveDurationID is set independently.
        LeaveDurDetailID = leaveDurDetailID;
    }

    public String getLeaveDays() {
        return LeaveDays;
    }

    public void setLeaveDays(String leaveDays) {
        // Stored as given; negative, non-numeric or empty text is not rejected.
        LeaveDays = leaveDays;
    }

    public String getLeaveTypeID() {
        return LeaveTypeID;
    }

    public void setLeaveTypeID(String leaveTypeID) {
        LeaveTypeID = leaveTypeID;
    }
}
