/*
 * Pairs a leave-type ID with its name as two strings, both null until set. The getters return
 * exactly what the setters last stored.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class SpinnerLeaveTypePOJO {
    String LeaveTypeID, LeaveTypeName;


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

    public SpinnerLeaveTypePOJO() {
    }
}
