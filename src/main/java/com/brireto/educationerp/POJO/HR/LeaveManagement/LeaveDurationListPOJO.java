/*
 * Holds one duration row as strings: an id, a name, start and end dates, a status, and a separate
 * status-change flag, each with a plain getter and setter. The flag and Status are independent
 * fields, and setting one never alters the other. No value is validated, and unset fields stay
 * null.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class LeaveDurationListPOJO {

    /**
     * StartDate and EndDate are stored as raw text, so no format or start-before-end order is
     * enforced.
     */
    String LeaveDurationId,DurationName,StartDate,EndDate,Status;
    /**
     * Kept apart from Status; reading one does not show changes made to the other.
     */
    String statusChangeFlag;

    public String getStatusChangeFlag() {
        return statusChangeFlag;
    }

    public void setStatusChangeFlag(String statusChangeFlag) {
        // The parameter has the field's exact name, so this. is needed; without it the field stays
        // null.
        this.statusChangeFlag = statusChangeFlag;
    }

    public String getLeaveDurationId() {
        return LeaveDurationId;
    }

    public void setLeaveDurationId(String leaveDurationId) {
        LeaveDurationId = leaveDurationId;
    }

    public String getDurationName() {
        return DurationName;
    }

    public void setDurationName(String durationName) {
        DurationName = durationName;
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

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        // Any string is accepted, and statusChangeFlag is not updated.
        Status = status;
    }
}
