/*
 * Holds one section row as five Strings for the section, batch and course alias, plus a selection
 * flag that starts false. The Strings start null and are stored exactly as given.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

public class ImportClassTimingSectionList {

    String SectionID ;
    String BATCHNAME ;
    String SectionName ;
    String CourseAlias ;
    String BatchId;
    /**
     * Unlike the String fields, isSelected is private, so even same-package code must go through
     * isSelected() and setSelected().
     */
    private boolean isSelected ;

    public String getBATCHNAME() {
        return BATCHNAME;
    }

    /**
     * The parameter shadows the field, so this is required here.
     */
    public void setBATCHNAME(String BATCHNAME) {
        this.BATCHNAME = BATCHNAME;
    }

    public String getCourseAlias() {
        return CourseAlias;
    }

    public void setCourseAlias(String courseAlias) {
        CourseAlias = courseAlias;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }
}
