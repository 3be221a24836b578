/*
 * Pairs a language id and name, both text, with a boolean check flag that callers toggle through
 * setSelected; the class only stores values and checks none of them.
 */
package com.brireto.educationerp.POJO.HR.EmployeeMAnagement;

/**
 * One language in a checkbox language list, with its check state.
 */
public class LanguageRecyclerPOJO {

    private String LanguageID;
    private String LanguageName;
    /**
     * Starts false, so each new entry is unchecked until setSelected(true) is called.
     */
    private boolean isSelected;

    public String getLanguageID() {
        return LanguageID;
    }

    public void setLanguageID(String languageID) {
        LanguageID = languageID;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageName(String languageName) {
        LanguageName = languageName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
