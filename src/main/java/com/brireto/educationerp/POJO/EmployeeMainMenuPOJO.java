package com.brireto.educationerp.POJO;

/**
 * One menu entry of a home screen's drawer: its title and icon text.
 */
public class EmployeeMainMenuPOJO {

    private String Title;
    /**
     * The icon is held as a String rather than a number and is stored exactly as given.
     */
    private String Title_icon;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitle_icon() {
        return Title_icon;
    }

    public void setTitle_icon(String title_icon) {
        Title_icon = title_icon;
    }
}
