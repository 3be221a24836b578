/*
 * Holds one time-table slot for a week day: display texts, times, several ids and a colour. It is
 * filled through the field constructor or the setters and read back through plain getters, with no
 * checks or conversions.
 */
package com.brireto.educationerp.Fragement.Academics.TimeTable.fragments;

/**
 * One lecture slot of a week day's time table.
 */
public class Week {

    private String Subject;
    private String Teacher;
    /**
     * FromTime and ToTime are stored as the text given; nothing here parses or orders them.
     */
    private String FromTime;
    private String ToTime;
    private String Room;
    private String WEEKDAY;
    /**
     * The int ids are 0 until set. Of these, the field constructor sets only LABID and ROOMID, so
     * CLASSTIMEID, BATCHID, SECTIONID, DIVISIONID and ACADEMICID stay 0 there.
     */
    private int CLASSTIMEID;
    private int BATCHID;
    private int SECTIONID;
    private int DIVISIONID;
    private int ACADEMICID;
    private int LABID;
    private int ROOMID;
    private String LABALIASNAME;
    private String LEAVEDATE;
    /**
     * IsDisplayPractical and MERGECLASSTIME are kept as strings, exactly as passed, and are not
     * read as booleans or times here.
     */
    private String IsDisplayPractical;
    private String MERGECLASSTIME;
    private String REMARKS;
    private String BATCHNAME;
    /**
     * The colour int is stored as passed and returned unchanged by getColor.
     */
    private int Color;

    /**
     * Leaves every string null and every int 0, for filling through the setters.
     */
    public Week() {
    }

    /**
     * Copies the values that WeekAdapter shows for one row; the ids and texts not passed here stay
     * unset.
     */
    public Week(String subject, String teacher, String room, String fromTime, String toTime, int color, int LABID,
                int ROOMID, String LABALIASNAME, String LEAVEDATE, String BATCHNAME) {
        Subject = subject;
        Teacher = teacher;
        // The parameter order differs from the field order: room comes third, before fromTime and
        // toTime. Callers must pass the arguments in that order, since all three are strings and a
        // swap would not be caught.
        Room = room;
        FromTime = fromTime;
        ToTime = toTime;
        Color = color;
        this.LABID = LABID;
        this.ROOMID = ROOMID;
        this.LABALIASNAME = LABALIASNAME;
        this.LEAVEDATE = LEAVEDATE;
        this.BATCHNAME = BATCHNAME;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String teacher) {
        Teacher = teacher;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getRoom() {
        return Room;
    }

    public void setRoom(String room) {
        Room = room;
    }

    public String getWEEKDAY() {
        return WEEKDAY;
    }

    public void setWEEKDAY(String WEEKDAY) {
        this.WEEKDAY = WEEKDAY;
    }

    public int getCLASSTIMEID() {
        return CLASSTIMEID;
    }

    public void setCLASSTIMEID(int CLASSTIMEID) {
        this.CLASSTIMEID = CLASSTIMEID;
    }

    public int getBATCHID() {
        return BATCHID;
    }

    public void setBATCHID(int BATCHID) {
        this.BATCHID = BATCHID;
    }

    public int getSECTIONID() {
        return SECTIONID;
    }

    public void setSECTIONID(int SECTIONID) {
        this.SECTIONID = SECTIONID;
    }

    public int getDIVISIONID() {
        return DIVISIONID;
    }

    public void setDIVISIONID(int DIVISIONID) {
        this.DIVISIONID = DIVISIONID;
    }

    public int getACADEMICID() {
        return ACADEMICID;
    }

    public void setACADEMICID(int ACADEMICID) {
        this.ACADEMICID = ACADEMICID;
    }

    public int getLABID() {
        return LABID;
    }

    public void setLABID(int LABID) {
        this.LABID = LABID;
    }

    public int getROOMID() {
        return ROOMID;
    }

    public void setROOMID(int ROOMID) {
        this.ROOMID = ROOMID;
    }

    public String getLABALIASNAME() {
        return LABALIASNAME;
    }

    public void setLABALIASNAME(String LABALIASNAME) {
        this.LABALIASNAME = LABALIASNAME;
    }

    public String getLEAVEDATE() {
        return LEAVEDATE;
    }

    public void setLEAVEDATE(String LEAVEDATE) {
        this.LEAVEDATE = LEAVEDATE;
    }

    public String getIsDisplayPractical() {
        return IsDisplayPractical;
    }

    public void setIsDisplayPractical(String isDisplayPractical) {
        IsDisplayPractical = isDisplayPractical;
    }

    public String getMERGECLASSTIME() {
        return MERGECLASSTIME;
    }

    public void setMERGECLASSTIME(String MERGECLASSTIME) {
        this.MERGECLASSTIME = MERGECLASSTIME;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public String getBATCHNAME() {
        return BATCHNAME;
    }

    public void setBATCHNAME(String BATCHNAME) {
        this.BATCHNAME = BATCHNAME;
    }

    public int getColor() {
        return Color;
    }

    public void setColor(int color) {
        Color = color;
    }
}
