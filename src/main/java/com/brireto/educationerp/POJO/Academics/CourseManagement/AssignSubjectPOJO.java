/*
 * Holds SubjectName, a String named ubjectId and a boolean selection flag that starts false, each
 * behind a getter and a setter with no checks.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class AssignSubjectPOJO {
    String SubjectName,ubjectId;
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The accessor names follow the field ubjectId exactly, so callers use getUbjectId and
     * setUbjectId.
     */
    public String getUbjectId() {
        return ubjectId;
    }

    public void setUbjectId(String ubjectId) {
        this.ubjectId = ubjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }
}
