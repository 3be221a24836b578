/*
 * Describes one leave type as four strings: ID, name, detail text and gender. Each is null until
 * set and is returned unchanged by its getter.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class LeaveTypeMainPOJO {
    String LeaveTypeID, LeaveTypeName, LeaveTypeDetail,gender;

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

    public String getLeaveTypeDetail() {
        return LeaveTypeDetail;
    }

    public void setLeaveTypeDetail(String leaveTypeDetail) {
        LeaveTypeDetail = leaveTypeDetail;
    }

    public LeaveTypeMainPOJO() {
    }

    public String getGender() {
        return gender;
    }

    /**
     * The parameter shares the field's lowercase name, so this. is needed for the value to reach
     * the field.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }
}
