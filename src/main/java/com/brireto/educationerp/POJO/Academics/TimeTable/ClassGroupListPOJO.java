/*
 * Holds one class timing row as six text fields plus a boolean check flag. The setters store
 * values as given and the getters return them unchanged, so times stay strings and are never
 * parsed or compared here.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

/**
 * One class timing row of the class group screen, with its check state.
 */
public class ClassGroupListPOJO {

    private String ClassTimeId;
    private String ClassTimeName;
    private String StartTime;
    private String EndTime;
    /**
     * IsBreak and CheckboxFlag are strings, not booleans, so callers compare their text rather
     * than test them as true or false.
     */
    private String IsBreak;
    private String CheckboxFlag;
    /**
     * This flag is separate from CheckboxFlag, and nothing here keeps the two in step; it starts
     * false.
     */
    private boolean isChecked;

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

    public String getCheckboxFlag() {
        return CheckboxFlag;
    }

    public void setCheckboxFlag(String checkboxFlag) {
        CheckboxFlag = checkboxFlag;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
