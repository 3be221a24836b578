/*
 * Holds one student's row when attendance is taken for a day: ID, number, name, guardian mobile
 * number, an absent or present checkbox value, an absence remark, a dropdown value and a checkbox
 * update value. Every field is a String, so checkbox and dropdown states are held as text rather
 * than booleans or numbers.
 */
package com.brireto.educationerp.POJO.HR.AttendanceManagement;

public class TakeAttendanceDayPOJO {

    String StudentId;
    String StudentNo;
    String StudentName;
    String GuardianMobileNo;
    String AbsentPresentCheckbox;
    /**
     * This field alone is lower-case and its setter parameter has the same name, so the setter
     * must write this.absentremark; a bare assignment would change only the parameter.
     */
    String absentremark;
    String DropdownValue;
    String CheckBoxUpdateValue;

    public String getCheckBoxUpdateValue() {
        return CheckBoxUpdateValue;
    }

    public void setCheckBoxUpdateValue(String checkBoxUpdateValue) {
        CheckBoxUpdateValue = checkBoxUpdateValue;
    }

    public String getDropdownValue() {
        return DropdownValue;
    }

    public void setDropdownValue(String dropdownValue) {
        DropdownValue = dropdownValue;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getGuardianMobileNo() {
        return GuardianMobileNo;
    }

    public void setGuardianMobileNo(String guardianMobileNo) {
        GuardianMobileNo = guardianMobileNo;
    }

    public String getAbsentPresentCheckbox() {
        return AbsentPresentCheckbox;
    }

    public void setAbsentPresentCheckbox(String absentPresentCheckbox) {
        AbsentPresentCheckbox = absentPresentCheckbox;
    }

    public String getAbsentremark() {
        return absentremark;
    }

    public void setAbsentremark(String absentremark) {
        this.absentremark = absentremark;
    }
}
