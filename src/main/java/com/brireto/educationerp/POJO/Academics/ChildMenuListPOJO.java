/*
 * Holds a title string and an icon string for one list entry, set either through the two-argument
 * constructor or the setters.
 */
package com.brireto.educationerp.POJO.Academics;

public class ChildMenuListPOJO{
    String itemtitle;
    String itemicon;

    /**
     * Both fields stay null after this constructor until their setters run.
     */
    public ChildMenuListPOJO() {
    }

    public ChildMenuListPOJO(String itemtitle, String itemicon) {
        this.itemtitle = itemtitle;
        this.itemicon = itemicon;
    }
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
