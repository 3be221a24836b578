/*
 * Holds one course's id and name along with two flag values, all as strings, each set and read
 * through a plain accessor pair.
 */
package com.brireto.educationerp.POJO.Settings.Additional;

/**
 * One course row of the general settings, with its time table and SMS flags.
 */
public class CourseLIstMainPOJO {

    private String CourseId;
    private String CourseName;
    /**
     * TimetableFlag and SMSStatusFlag are text, not booleans, so a caller has to compare them as
     * strings; a flag that is never set is null rather than false.
     */
    private String TimetableFlag;
    private String SMSStatusFlag;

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

    public String getTimetableFlag() {
        return TimetableFlag;
    }

    public void setTimetableFlag(String timetableFlag) {
        TimetableFlag = timetableFlag;
    }

    public String getSMSStatusFlag() {
        return SMSStatusFlag;
    }

    /**
     * The parameter shadows the field, so this. is needed for the value to be stored.
     */
    public void setSMSStatusFlag(String SMSStatusFlag) {
        this.SMSStatusFlag = SMSStatusFlag;
    }
}
