/*
 * Holds one class timing row as five text fields. The getters return them exactly as the setters
 * stored them, and the start and end times are never parsed.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

/**
 * One class timing row of the class timing search list.
 */
public class SearchClassListPOJO {

    private String ClassTimeId;
    private String ClassTimeName;
    private String StartTime;
    private String EndTime;
    /**
     * IsBreak is kept as text rather than a boolean and is null until setIsBreak runs, so a reader
     * must handle null as well as the stored strings.
     */
    private String IsBreak;

    public String getClassTimeId() {
        return ClassTimeId;
    }

    public void setClassTimeId(String classTimeId) {
        ClassTimeId = classTimeId;
    }

    public String getClassTimeName() {
        return ClassTimeName;
    }

    public void setClassTimeName(String classTimeName) {
        ClassTimeName = classTimeName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getIsBreak() {
        return IsBreak;
    }

    public void setIsBreak(String isBreak) {
        IsBreak = isBreak;
    }
}
