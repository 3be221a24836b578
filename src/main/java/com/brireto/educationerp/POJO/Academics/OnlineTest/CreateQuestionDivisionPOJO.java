/*
 * Pairs a division id and name with a selection flag for a checkbox list.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

/**
 * One division in a checkbox division list, with its check state.
 */
public class CreateQuestionDivisionPOJO {

    private String DivisionId;
    private String DivisionName;
    /**
     * Defaults to false, so each new division starts unchecked.
     */
    private boolean isSelected;

    public String getDivisionId() {
        return DivisionId;
    }

    public void setDivisionId(String divisionId) {
        DivisionId = divisionId;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public void setDivisionName(String divisionName) {
        DivisionName = divisionName;
    }

    /**
     * Returns whatever setSelected last stored, or false if it was never called.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
