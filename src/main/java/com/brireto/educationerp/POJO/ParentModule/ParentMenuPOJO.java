package com.brireto.educationerp.POJO.ParentModule;

/**
 * One menu entry of the parent home's drawer: its title and icon text.
 */
public class ParentMenuPOJO {

    /**
     * Title and icon text are stored as given, and both read null until set.
     */
    private String Title;
    private String Icons;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getIcons() {
        return Icons;
    }

    public void setIcons(String icons) {
        Icons = icons;
    }
}
