/*
 * Pairs an exam time label and its timetable detail ID with a selection flag, each held in a plain
 * field with one getter and setter. The flag reads false until setSelected is called.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class CreateHAllExamTimeSpinnerPOJO
{
    boolean isSelected;
    String examtime;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getExamtime() {
        return examtime;
    }

    public void setExamtime(String examtime) {
        this.examtime = examtime;
    }

    public String getTimetabledetailID() {
        return timetabledetailID;
    }

    public void setTimetabledetailID(String timetabledetailID) {
        this.timetabledetailID = timetabledetailID;
    }

    String timetabledetailID;
}
