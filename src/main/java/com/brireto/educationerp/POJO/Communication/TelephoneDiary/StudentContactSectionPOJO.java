package com.brireto.educationerp.POJO.Communication.TelephoneDiary;

/**
 * One section name of the telephone diary section spinner.
 */
public class StudentContactSectionPOJO {

    /**
     * Holds only a name and no id, so sections can be matched only by their text.
     */
    private String SectionName;

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
}
