/*
 * Holds one hall arrangement list row: course, hall, exam, arrangement, academic and supervisor
 * IDs with their names, the exam time, seat capacity and allocated seats, plus batch and section
 * names. Every value is a String stored and returned as given, and it reads null until set. The
 * class checks no relation between fields. Fields are package-private, so code in this package may
 * also assign them directly.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class HallArrangementListPOJO
{
    String CourseId, CourseName, HallName, ExamID, ArrangementID, AllocatedSeat, AcademicID, HallID, ExamTIme,SupervisorID,SuperviserName,SeatCapacity;

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getHallName() {
        return HallName;
    }

    public void setHallName(String hallName) {
        HallName = hallName;
    }

    public String getExamTIme() {
        return ExamTIme;
    }

    public void setExamTIme(String examTIme) {
        ExamTIme = examTIme;
    }

    public String getSupervisorID() {
        return SupervisorID;
    }

    public void setSupervisorID(String supervisorID) {
        SupervisorID = supervisorID;
    }

    public String getSuperviserName() {
        return SuperviserName;
    }

    public void setSuperviserName(String superviserName) {
        SuperviserName = superviserName;
    }

    /**
     * SeatCapacity and AllocatedSeat are text, so free seats must be computed after parsing both.
     * For example, a capacity of "40" with "32" allocated leaves 40 - 32 = 8, and nothing here
     * stops AllocatedSeat from exceeding SeatCapacity.
     */
    public String getSeatCapacity() {
        return SeatCapacity;
    }

    public void setSeatCapacity(String seatCapacity) {
        SeatCapacity = seatCapacity;
    }

    public String getAllocatedSeat() {
        return AllocatedSeat;
    }

    public void setAllocatedSeat(String allocatedSeat) {
        AllocatedSeat = allocatedSeat;
    }

    public String getArrangementID()
    {
        return ArrangementID;
    }

    public void setArrangementID(String arrangementID)
    {
        ArrangementID = arrangementID;
    }

    public String getExamID()
    {
        return ExamID;
    }

    public void setExamID(String examID)
    {
        ExamID = examID;
    }

    public String getHallID()
    {
        return HallID;
    }

    public void setHallID(String hallID)
    {
        HallID = hallID;
    }

    /**
     * Declared after the methods above; where a field is declared in a Java class body does not
     * affect which accessors can use it.
     */
    String BatchNAme;
    String SectionNAme;

    public String getBatchNAme() {
        return BatchNAme;
    }

    public void setBatchNAme(String batchNAme) {
        BatchNAme = batchNAme;
    }

    public String getSectionNAme() {
        return SectionNAme;
    }

    public void setSectionNAme(String sectionNAme) {
        SectionNAme = sectionNAme;
    }

    public String getAcademicID()
    {
        return AcademicID;
    }

    public void setAcademicID(String academicID)
    {
        AcademicID = academicID;
    }
}
