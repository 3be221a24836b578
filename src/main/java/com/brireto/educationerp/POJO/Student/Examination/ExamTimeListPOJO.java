/*
 * Pairs a timetable detail ID with the text shown for that exam time. Both are Strings that start
 * null and are stored unchanged by their setters.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class ExamTimeListPOJO
{
    String TimetableDetailID,displayTimeName;

    public String getTimetableDetailID() {
        return TimetableDetailID;
    }

    public void setTimetableDetailID(String timetableDetailID) {
        TimetableDetailID = timetableDetailID;
    }

    public String getDisplayTimeName() {
        return displayTimeName;
    }

    public void setDisplayTimeName(String displayTimeName) {
        this.displayTimeName = displayTimeName;
    }
}
