/*
 * Carries one lab category record as four Strings, a master ID, a category name, an alias and a
 * lab name, each null until its setter runs.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

public class ClasBatchMainPOJO {


    String labCatMasterID ;
    String labCatName ;
    String labAliasName ;
    String labName ;

    public String getLabCatMasterID() {
        return labCatMasterID;
    }

    /**
     * Every setter here needs this because each parameter shares its field's name; without it the
     * field would stay null.
     */
    public void setLabCatMasterID(String labCatMasterID) {
        this.labCatMasterID = labCatMasterID;
    }

    public String getLabCatName() {
        return labCatName;
    }

    public void setLabCatName(String labCatName) {
        this.labCatName = labCatName;
    }

    public String getLabAliasName() {
        return labAliasName;
    }

    public void setLabAliasName(String labAliasName) {
        this.labAliasName = labAliasName;
    }

    public String getLabName() {
        return labName;
    }

    public void setLabName(String labName) {
        this.labName = labName;
    }
}
