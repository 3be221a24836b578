/*
 * Holds one wide row of lecture data as text. It covers the lecture, date, week name, class
 * timing, course, academic, batch, section, division, subject, employee, room and lab identifiers
 * and names, a parity type, room-or-lab names and a leave-assignment ID. It also holds a separate
 * lecturer and subject pair in the LeaveAssigned fields. Every field is a String that is null
 * until its setter runs, and each getter returns the field as last written, with no validation,
 * conversion or cross-field check.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class ViewLoadBalancingPOJO {
    /**
     * Each ID sits beside a display name (BatchID and BatchName, SectionID and SectionNAme,
     * DivisionID and DivisionNAme, CourseID and CourseNAme, RoomID and RoomMAsterName, SubjectID
     * and SubjectName), but nothing ties them together. Setting one leaves its partner unchanged,
     * so a caller switching a batch or room must set both.
     */
    String LeaveAssignedLecturerID,LeaveAssignedSubjectId,LEaveAssignedLEcturerName,LEaveAssignedSubjectNAme,
    Date,LectureId,BatchID,SectionID,SubjectID,EmployeeID,RoomID,RoomMAsterName,LabID,DivisionID,DivisionNAme,ClassTimeID,
    WeekName,CourseID,AcademicID,ClassTiming,BatchName,CourseNAme,SectionNAme,PArityTYpe,SubjectName,
    EmpRoomLabNAme,EmpRoomLAbTypeName,LeaveAssignID;

    public String getLeaveAssignedLecturerID() {
        return LeaveAssignedLecturerID;
    }

    public void setLeaveAssignedLecturerID(String leaveAssignedLecturerID) {
        LeaveAssignedLecturerID = leaveAssignedLecturerID;
    }

    /**
     * LeaveAssignedSubjectId and its name are kept apart from SubjectID and SubjectName. Neither
     * setter touches the other pair, so a row can name two different subjects.
     */
    public String getLeaveAssignedSubjectId() {
        return LeaveAssignedSubjectId;
    }

    public void setLeaveAssignedSubjectId(String leaveAssignedSubjectId) {
        LeaveAssignedSubjectId = leaveAssignedSubjectId;
    }

    public String getLEaveAssignedLEcturerName() {
        return LEaveAssignedLEcturerName;
    }

    public void setLEaveAssignedLEcturerName(String LEaveAssignedLEcturerName) {
        this.LEaveAssignedLEcturerName = LEaveAssignedLEcturerName;
    }

    public String getLEaveAssignedSubjectNAme() {
        return LEaveAssignedSubjectNAme;
    }

    public void setLEaveAssignedSubjectNAme(String LEaveAssignedSubjectNAme) {
        this.LEaveAssignedSubjectNAme = LEaveAssignedSubjectNAme;
    }

    public String getLeaveAssignID() {
        return LeaveAssignID;
    }

    public void setLeaveAssignID(String leaveAssignID) {
        LeaveAssignID = leaveAssignID;
    }

    /**
     * Date is a String field, not a date type, so comparing or sorting rows by date needs parsing.
     * Nothing here checks its format.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getLectureId() {
        return LectureId;
    }

    public void setLectureId(String lectureId) {
        LectureId = lectureId;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRoomMAsterName() {
        return RoomMAsterName;
    }

    public void setRoomMAsterName(String roomMAsterName) {
        RoomMAsterName = roomMAsterName;
    }

    public String getLabID() {
        return LabID;
    }

    public void setLabID(String labID) {
        LabID = labID;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public String getDivisionNAme() {
        return DivisionNAme;
    }

    public void setDivisionNAme(String divisionNAme) {
        DivisionNAme = divisionNAme;
    }

    public String getClassTimeID() {
        return ClassTimeID;
    }

    public void setClassTimeID(String classTimeID) {
        ClassTimeID = classTimeID;
    }

    public String getWeekName() {
        return WeekName;
    }

    public void setWeekName(String weekName) {
        WeekName = weekName;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getAcademicID() {
        return AcademicID;
    }

    public void setAcademicID(String academicID) {
        AcademicID = academicID;
    }

    /**
     * ClassTiming and ClassTimeID are separate strings, so changing the ID does not refresh the
     * timing text.
     */
    public String getClassTiming() {
        return ClassTiming;
    }

    public void setClassTiming(String classTiming) {
        ClassTiming = classTiming;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getCourseNAme() {
        return CourseNAme;
    }

    public void setCourseNAme(String courseNAme) {
        CourseNAme = courseNAme;
    }

    public String getSectionNAme() {
        return SectionNAme;
    }

    public void setSectionNAme(String sectionNAme) {
        SectionNAme = sectionNAme;
    }

    public String getPArityTYpe() {
        return PArityTYpe;
    }

    /**
     * The parameter has the field's exact name, so this. is what sends the value to the field
     * rather than back to the parameter.
     */
    public void setPArityTYpe(String PArityTYpe) {
        this.PArityTYpe = PArityTYpe;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    /**
     * EmpRoomLabNAme and EmpRoomLAbTypeName are independent of RoomID, RoomMAsterName and LabID,
     * and no accessor derives one from another.
     */
    public String getEmpRoomLabNAme() {
        return EmpRoomLabNAme;
    }

    public void setEmpRoomLabNAme(String empRoomLabNAme) {
        EmpRoomLabNAme = empRoomLabNAme;
    }

    public String getEmpRoomLAbTypeName() {
        return EmpRoomLAbTypeName;
    }

    public void setEmpRoomLAbTypeName(String empRoomLAbTypeName) {
        EmpRoomLAbTypeName = empRoomLAbTypeName;
    }

    /**
     * Leaves every field null, so a getter called before its setter returns null. Code that
     * displays a partly filled row must handle that.
     */
    public ViewLoadBalancingPOJO() {
    }
}
