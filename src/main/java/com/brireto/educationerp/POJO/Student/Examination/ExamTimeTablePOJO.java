/*
 * Holds one exam timetable header: exam ID and name, start and end dates, timetable ID, batch ID
 * and section ID. Each value is a String stored and returned unchanged, and it reads null until it
 * is set. Dates are not parsed, so ordering them, or checking that the end date follows the start
 * date, needs conversion by the caller.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class ExamTimeTablePOJO
{
    String ExamID, ExamNAme;
    String StartDate, EndDate, TimetableID;
    String BatchID, SectionID;

    public String getExamID()
    {

        return ExamID;
    }

    public void setExamID(String examID)
    {
        ExamID = examID;
    }

    public String getExamNAme()
    {
        return ExamNAme;
    }

    public void setExamNAme(String examNAme)
    {
        ExamNAme = examNAme;
    }

    public String getStartDate()
    {
        return StartDate;
    }

    public void setStartDate(String startDate)
    {
        StartDate = startDate;
    }

    public String getEndDate()
    {
        return EndDate;
    }

    public void setEndDate(String endDate)
    {
        EndDate = endDate;
    }

    public String getTimetableID()
    {
        return TimetableID;
    }

    public void setTimetableID(String timetableID)
    {
        TimetableID = timetableID;
    }

    public String getBatchID()
    {
        return BatchID;
    }

    public void setBatchID(String batchID)
    {
        BatchID = batchID;
    }

    public String getSectionID()
    {
        return SectionID;
    }

    public void setSectionID(String sectionID)
    {
        SectionID = sectionID;
    }


}
