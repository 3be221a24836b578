package com.brireto.educationerp.POJO.Academics.TimeTable;

/**
 * Id and name of one section, with its check state, for the class timing section lists.
 */
public class ClassTimingSectionSpinnerPOJO {

    private String SectionName;
    private String SectionId;
    /**
     * Starts false, so a new section row is unchecked until setSelected(true); note the name field
     * comes before the id.
     */
    private boolean isSelected;

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
