/*
 * Holds one row of hall arrangement data: hall number, batch and section IDs with names, student
 * totals, timetable detail ID, exam time, seat counts and a delete flag, all as plain Strings,
 * plus an int position and a string value. Each accessor pair reads or writes one field with no
 * checks or conversion. Counts such as TotalSeat and AvailableSeat therefore stay text and must be
 * parsed before any arithmetic. Fields are package-private, so other classes in this package can
 * also read and write them directly, bypassing the setters.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class AddHAllArrangementPOJO
{
    String no_of_Student;
    /**
     * Position is the only numeric field; unlike the String fields, it reads as 0 rather than null
     * until it is set.
     */
    int Position;
    String value;

    public int getPosition()
    {
        return Position;
    }

    public void setPosition(int position)
    {
        Position = position;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Assigns nothing, so every String stays null and Position stays 0 until setters fill the
     * object.
     */
    public AddHAllArrangementPOJO() {

    }

    /**
     * Package-private, so only code in this package can set Position and value in one step; every
     * other field is left null.
     */
    AddHAllArrangementPOJO(int position, String value) {
        Position = position;
        this.value = value;
    }

    public String getNo_of_Student() {
        return no_of_Student;
    }

    public void setNo_of_Student(String no_of_Student) {
        this.no_of_Student = no_of_Student;
    }
    String HallNo;
    String BatchID, BAtchName, SectionID, SectionNAme;
    String TotalStudent, AllocatedStudent, RemainingName;
    String TimetableDetaiID, ExamTIme, AvailableSeat, TotalSeat;

    public String getDeleteFlag()
    {
        return DeleteFlag;
    }

    public void setDeleteFlag(String deleteFlag)
    {
        DeleteFlag = deleteFlag;
    }

    String DeleteFlag;

    public String getHallNo() {
        return HallNo;
    }

    public void setHallNo(String hallNo) {
        HallNo = hallNo;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
    }

    public String getBAtchName() {
        return BAtchName;
    }

    public void setBAtchName(String bAtchName) {
        BAtchName = bAtchName;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSectionNAme() {
        return SectionNAme;
    }

    public void setSectionNAme(String sectionNAme) {
        SectionNAme = sectionNAme;
    }

    public String getTotalStudent() {
        return TotalStudent;
    }

    public void setTotalStudent(String totalStudent) {
        TotalStudent = totalStudent;
    }

    public String getAllocatedStudent() {
        return AllocatedStudent;
    }

    public void setAllocatedStudent(String allocatedStudent) {
        AllocatedStudent = allocatedStudent;
    }

    public String getRemainingName() {
        return RemainingName;
    }

    public void setRemainingName(String remainingName) {
        RemainingName = remainingName;
    }

    public String getTimetableDetaiID() {
        return TimetableDetaiID;
    }

    public void setTimetableDetaiID(String timetableDetaiID) {
        TimetableDetaiID = timetableDetaiID;
    }

    public String getExamTIme() {
        return ExamTIme;
    }

    public void setExamTIme(String examTIme) {
        ExamTIme = examTIme;
    }

    public String getAvailableSeat() {
        return AvailableSeat;
    }

    public void setAvailableSeat(String availableSeat) {
        AvailableSeat = availableSeat;
    }

    public String getTotalSeat() {
        return TotalSeat;
    }

    public void setTotalSeat(String totalSeat) {
        TotalSeat = totalSeat;
    }
}
