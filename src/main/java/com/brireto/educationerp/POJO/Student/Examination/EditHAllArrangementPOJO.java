/*
 * Holds one hall arrangement row for editing: hall number, batch and section IDs with names,
 * student totals and allocations, timetable detail ID, exam time, available and total seats, an
 * arrangement detail ID, student numbers, an enable flag and a delete flag. All values are Strings
 * that their accessor pairs store and return unchanged. Each one reads null until its setter runs.
 * Every field is package-private, so classes in this package can also write them directly. Seat
 * counts are text, so any seat comparison needs them parsed first.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class EditHAllArrangementPOJO
{
    String StudentNos;

    public String getStudentNos() {
        return StudentNos;
    }

    public void setStudentNos(String studentNos) {
        StudentNos = studentNos;
    }

    public String getENABLEFLAG() {
        return ENABLEFLAG;
    }

    public void setENABLEFLAG(String ENABLEFLAG) {
        this.ENABLEFLAG = ENABLEFLAG;
    }

    /**
     * ENABLEFLAG and DeleteFlag are independent strings; neither setter checks or changes the
     * other.
     */
    String ENABLEFLAG;

    public String getArrangement_detailID() {
        return arrangement_detailID;
    }

    public void setArrangement_detailID(String arrangement_detailID) {
        this.arrangement_detailID = arrangement_detailID;
    }

    String arrangement_detailID;

    /**
     * The only constructor leaves every field null, so the object must be filled through setters
     * or direct field access before use.
     */
    public EditHAllArrangementPOJO()
    {

    }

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

    /**
     * Declared after their accessors; Java lets methods refer to fields that are declared later in
     * the class body.
     */
    String HallNo;
    String BatchID, BAtchName, SectionID, SectionNAme;
    String TotalStudent, AllocatedStudent, RemainingName;
    String TimetableDetaiID, ExamTIme, AvailableSeat, TotalSeat;

    public String getDeleteFlag() {
        return DeleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        DeleteFlag = deleteFlag;
    }

    String DeleteFlag;

    public String getNo_of_Student() {
        return no_of_Student;
    }

    public void setNo_of_Student(String no_of_Student) {
        this.no_of_Student = no_of_Student;
    }

    String no_of_Student;


}
