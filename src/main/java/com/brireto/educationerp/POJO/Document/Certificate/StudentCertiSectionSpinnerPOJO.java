/*
 * Pairs a SectionId with its SectionName as text, and each is set and read unchanged through a
 * setter and getter.
 */
package com.brireto.educationerp.POJO.Document.Certificate;

public class StudentCertiSectionSpinnerPOJO {

    /**
     * Both start null.
     */
    String SectionId,SectionName;

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
}
