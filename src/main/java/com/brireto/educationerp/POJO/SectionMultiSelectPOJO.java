/*
 * Describes one section that can be picked in a multi-selection: section ID and name, course alias
 * and batch name as strings, and a selected flag.
 */
package com.brireto.educationerp.POJO;

public class SectionMultiSelectPOJO {
    String SectionID;
    String SectionName;
    String COURSEALIAS;
    String BATCHNAME;
    /**
     * Starts false; exposed through isSelected and setSelected, so bean-style tools see the
     * property as selected rather than isSelected.
     */
    boolean isSelected;



    public String getBATCHNAME() {
        return BATCHNAME;
    }

    public void setBATCHNAME(String BATCHNAME) {
        this.BATCHNAME = BATCHNAME;
    }

    public String getCOURSEALIAS() {
        return COURSEALIAS;
    }

    public void setCOURSEALIAS(String COURSEALIAS) {
        this.COURSEALIAS = COURSEALIAS;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
