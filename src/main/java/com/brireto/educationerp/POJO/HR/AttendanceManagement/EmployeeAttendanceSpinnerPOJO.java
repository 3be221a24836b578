/*
 * Pairs an attendance ID with an attendance name, both strings, for one selectable entry; the
 * setters store values unchanged and both start null.
 */
package com.brireto.educationerp.POJO.HR.AttendanceManagement;

public class EmployeeAttendanceSpinnerPOJO {

    String AttendanceId;
    String AttendanceName;

    public String getAttendanceId() {
        return AttendanceId;
    }

    public void setAttendanceId(String attendanceId) {
        AttendanceId = attendanceId;
    }

    public String getAttendanceName() {
        return AttendanceName;
    }

    public void setAttendanceName(String attendanceName) {
        AttendanceName = attendanceName;
    }
}
