/*
 * Carries the editable fields of one exam timetable entry: exam, academic, batch, section, subject
 * and timetable IDs, their display names, the date, start and end times, total and passing marks,
 * and a delete flag. Every value, including marks and times, is stored as a String exactly as
 * given, with no parsing or range check. Each getter returns what its matching setter stored, or
 * null if that setter never ran. Fields are package-private, so code in this package can also
 * write them directly.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class EditExamTimeTablePOJO
{
    String ExamID, TimetableID, EndTIme, TotalMArks, PassingMarks;
    String AcademicID, BAtchID, SectionID, TimetableDetailID, SubjectID, ExamDate, StartTime, DeleteFlag, SubjectName;

    public String getExamNAme() {
        return ExamNAme;
    }

    public void setExamNAme(String examNAme) {
        ExamNAme = examNAme;
    }

    public String getSectionNAme() {
        return SectionNAme;
    }

    public void setSectionNAme(String sectionNAme) {
        SectionNAme = sectionNAme;
    }

    /**
     * Declared below their accessors; Java resolves field names across the whole class body, so
     * where they are declared has no effect.
     */
    String ExamNAme, SectionNAme, BatchNAme;

    public String getBatchNAme() {
        return BatchNAme;
    }

    public void setBatchNAme(String batchNAme) {
        BatchNAme = batchNAme;
    }

    /**
     * Returns the raw string last set; no value of the flag is given any meaning or checked here.
     */
    public String getDeleteFlag()
    {
        return DeleteFlag;
    }

    public void setDeleteFlag(String deleteFlag)
    {
        DeleteFlag = deleteFlag;
    }

    public String getSubjectName()
    {
        return SubjectName;
    }

    public void setSubjectName(String subjectName)
    {
        SubjectName = subjectName;
    }

    public String getAcademicID()
    {
        return AcademicID;
    }

    public void setAcademicID(String academicID) {
        AcademicID = academicID;
    }

    public String getExamID()
    {

        return ExamID;
    }

    public void setExamID(String examID)
    {
        ExamID = examID;
    }

    public String getBAtchID()
    {
        return BAtchID;
    }

    public void setBAtchID(String bAtchID)
    {
        BAtchID = bAtchID;
    }

    public String getTimetableID()
    {
        return TimetableID;
    }

    public void setTimetableID(String timetableID)
    {
        TimetableID = timetableID;
    }

    public String getSectionID()
    {
        return SectionID;
    }

    public void setSectionID(String sectionID)
    {
        SectionID = sectionID;
    }

    public String getTimetableDetailID()
    {
        return TimetableDetailID;
    }

    public void setTimetableDetailID(String timetableDetailID)
    {
        TimetableDetailID = timetableDetailID;
    }

    public String getSubjectID()
    {
        return SubjectID;
    }

    public void setSubjectID(String subjectID)
    {
        SubjectID = subjectID;
    }

    public String getExamDate()
    {
        return ExamDate;
    }

    public void setExamDate(String examDate)
    {
        ExamDate = examDate;
    }

    public String getStartTime()
    {
        return StartTime;
    }

    public void setStartTime(String startTime)
    {
        StartTime = startTime;
    }

    public String getEndTIme()
    {
        return EndTIme;
    }

    public void setEndTIme(String endTIme)
    {
        EndTIme = endTIme;
    }

    /**
     * Marks are kept as text, so in a string comparison "100" sorts before "20"; parse both values
     * before comparing total and passing marks.
     */
    public String getTotalMArks()
    {
        return TotalMArks;
    }

    public void setTotalMArks(String totalMArks)
    {
        TotalMArks = totalMArks;
    }

    public String getPassingMarks()
    {
        return PassingMarks;
    }

    public void setPassingMarks(String passingMarks)
    {
        PassingMarks = passingMarks;
    }
}
