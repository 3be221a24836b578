/*
 * Bundles ten String fields, from Student_Att_MAsterId through DivisionID, each with a getter and
 * a setter that store and return the reference unchanged. No field is derived from another, and no
 * value is checked.
 */
package com.brireto.educationerp.POJO.Academics.AttendanceModule;

public class StudentAttendanceMainPOJO {
    /**
     * These fields are package-private and null until set. DisplayAttendanceDate and
     * DateinMDYFormate are independent, so changing one leaves the other as it was, and nothing
     * here keeps the two matching.
     */
    String Student_Att_MAsterId,StudentId,StudentNo,StudentName,
            DisplayAttendanceDate,DateinMDYFormate,AttendanceRemark,
            LecturerName,AbsenTreamark,DivisionID;

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public String getStudent_Att_MAsterId() {
        return Student_Att_MAsterId;
    }

    public void setStudent_Att_MAsterId(String student_Att_MAsterId) {
        Student_Att_MAsterId = student_Att_MAsterId;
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

    public String getDisplayAttendanceDate() {
        return DisplayAttendanceDate;
    }

    public void setDisplayAttendanceDate(String displayAttendanceDate) {
        DisplayAttendanceDate = displayAttendanceDate;
    }

    /**
     * Keeps whatever text the caller passes. No date parsing or format check happens here, so a
     * malformed value is stored and returned as is.
     */
    public String getDateinMDYFormate() {
        return DateinMDYFormate;
    }

    public void setDateinMDYFormate(String dateinMDYFormate) {
        DateinMDYFormate = dateinMDYFormate;
    }

    public String getAttendanceRemark() {
        return AttendanceRemark;
    }

    public void setAttendanceRemark(String attendanceRemark) {
        AttendanceRemark = attendanceRemark;
    }

    public String getLecturerName() {
        return LecturerName;
    }

    public void setLecturerName(String lecturerName) {
        LecturerName = lecturerName;
    }

    /**
     * AbsenTreamark is a separate field from AttendanceRemark, so setting one leaves the other
     * unchanged.
     */
    public String getAbsenTreamark() {
        return AbsenTreamark;
    }

    public void setAbsenTreamark(String absenTreamark) {
        AbsenTreamark = absenTreamark;
    }
}
