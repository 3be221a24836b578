/*
 * Holds one assigned-leave entry for an employee: a numeric employee ID plus text fields for the
 * full name, duration and leave-type IDs and names, department ID and assigned leaves. The
 * accessors store and return values unchanged.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class ViewLeaveListPOJO {
    /**
     * EmpId is an int, so before setEmpId runs it reads as 0 rather than null, unlike every String
     * field here.
     */
    int EmpId;
    String FullName,LEaveDurationID,LEaveTypeID,LeaveType,LeaveTypeName,DurationNAme,AssignLeaves;

    public ViewLeaveListPOJO() {
    }

    public int getEmpId() {
        return EmpId;
    }

    public void setEmpId(int empId) {
        EmpId = empId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getLEaveTypeID() {
        return LEaveTypeID;
    }

    public void setLEaveTypeID(String LEaveTypeID) {
        this.LEaveTypeID = LEaveTypeID;
    }

    public String getDurationNAme() {
        return DurationNAme;
    }

    public void setDurationNAme(String durationNAme) {
        DurationNAme = durationNAme;
    }

    public String getLEaveDurationID() {
        return LEaveDurationID;
    }

    /**
     * The parameter shadows the field, so this. is required for the value to be stored.
     */
    public void setLEaveDurationID(String LEaveDurationID) {
        this.LEaveDurationID = LEaveDurationID;
    }

    public String getDeartmentId() {
        return DeartmentId;
    }

    public void setDeartmentId(String deartmentId) {
        DeartmentId = deartmentId;
    }

    public String getLeaveTypeName() {
        return LeaveTypeName;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        LeaveTypeName = leaveTypeName;
    }

    String DeartmentId;

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public String getAssignLeaves() {
        return AssignLeaves;
    }

    /**
     * AssignLeaves is text, so the caller must parse it to get a count.
     */
    public void setAssignLeaves(String assignLeaves) {
        AssignLeaves = assignLeaves;
    }
}
