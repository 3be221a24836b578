package com.brireto.educationerp.POJO.Communication.TelephoneDiary;

/**
 * Id and name of one designation, an entry of a designation spinner.
 */
public class EmployeeDesignationPOJO {

    /**
     * The id is a String, not a number, so comparing ids compares text. Neither field is checked
     * when set.
     */
    private String DesignationID;
    private String DesignationName;

    public String getDesignationID() {
        return DesignationID;
    }

    public void setDesignationID(String designationID) {
        DesignationID = designationID;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    public void setDesignationName(String designationName) {
        DesignationName = designationName;
    }
}
