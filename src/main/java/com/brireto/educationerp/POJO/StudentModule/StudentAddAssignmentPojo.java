/*
 * Holds one uploaded assignment file as strings for its name, date, URL, type, remark and
 * delete-button value, plus three int ids. Each field is set and read through its own accessor
 * pair. The int ids start at 0 rather than null.
 */
package com.brireto.educationerp.POJO.StudentModule;

/**
 * One file a student uploaded for an assignment.
 */
public class StudentAddAssignmentPojo {

    private String FILENAME;
    private String ASSIGNMENTDATE;
    /**
     * ASSIGNMENTID, STUDENTASSIGNMENTID and STUDENTID are primitive ints, so an unset id reads as
     * 0 and cannot be told apart from a real id of 0; the string fields instead read as null when
     * unset.
     */
    private int ASSIGNMENTID;
    private int STUDENTASSIGNMENTID;
    private String URL;
    private int STUDENTID;
    private String FILETYPE;
    private String Remark;
    /**
     * DISABLEDELETEBUTTON is a string, not a boolean, so whether it counts as true depends on the
     * caller's string comparison; a null value gives no answer until the caller handles it.
     */
    private String DISABLEDELETEBUTTON;

    public String getFILENAME() {
        return FILENAME;
    }

    /**
     * Most setters here take a parameter with the field's exact name, so this. is what stores the
     * value; dropping it would assign the parameter to itself.
     */
    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public String getASSIGNMENTDATE() {
        return ASSIGNMENTDATE;
    }

    public void setASSIGNMENTDATE(String ASSIGNMENTDATE) {
        this.ASSIGNMENTDATE = ASSIGNMENTDATE;
    }

    public int getASSIGNMENTID() {
        return ASSIGNMENTID;
    }

    public void setASSIGNMENTID(int ASSIGNMENTID) {
        this.ASSIGNMENTID = ASSIGNMENTID;
    }

    public int getSTUDENTASSIGNMENTID() {
        return STUDENTASSIGNMENTID;
    }

    public void setSTUDENTASSIGNMENTID(int STUDENTASSIGNMENTID) {
        this.STUDENTASSIGNMENTID = STUDENTASSIGNMENTID;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getSTUDENTID() {
        return STUDENTID;
    }

    public void setSTUDENTID(int STUDENTID) {
        this.STUDENTID = STUDENTID;
    }

    public String getFILETYPE() {
        return FILETYPE;
    }

    public void setFILETYPE(String FILETYPE) {
        this.FILETYPE = FILETYPE;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getDISABLEDELETEBUTTON() {
        return DISABLEDELETEBUTTON;
    }

    public void setDISABLEDELETEBUTTON(String DISABLEDELETEBUTTON) {
        this.DISABLEDELETEBUTTON = DISABLEDELETEBUTTON;
    }
}
