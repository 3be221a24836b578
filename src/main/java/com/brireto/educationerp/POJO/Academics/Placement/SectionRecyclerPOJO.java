/*
 * Stores a section id, a section name and a check flag, and each getter returns exactly what its
 * setter stored.
 */
package com.brireto.educationerp.POJO.Academics.Placement;

/**
 * One section in a checkbox section list, with its check state.
 */
public class SectionRecyclerPOJO {

    private String SectionID;
    private String SectionName;
    /**
     * Java defaults this to false, so a new entry is unchecked until setSelected(true) is called.
     */
    private boolean isSelected;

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
