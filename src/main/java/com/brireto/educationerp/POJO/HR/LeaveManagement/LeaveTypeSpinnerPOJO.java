/*
 * Pairs a leave-type ID with its display name as two strings, both null until set. The accessors
 * store and return them without checks.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class LeaveTypeSpinnerPOJO {
    String LeaveTypeID, LeaveTypeName;

    public LeaveTypeSpinnerPOJO() {
    }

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


}
