package com.brireto.educationerp.POJO.Settings;

/**
 * One tile of the Settings > Report Center menu: its title and icon text.
 */
public class ReportCenterPOJO {

    /**
     * Title and icon text are stored as given, with no check, and read null until set.
     */
    private String itemtitle;
    private String itemicon;

    public String getItemtitle() {
        return itemtitle;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public String getItemicon() {
        return itemicon;
    }

    public void setItemicon(String itemicon) {
        this.itemicon = itemicon;
    }
}
