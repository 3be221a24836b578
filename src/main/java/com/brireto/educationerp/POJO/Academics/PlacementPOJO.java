/*
 * Holds a title string and an icon string for one entry, supplied either through the two-argument
 * constructor or the setters.
 */
package com.brireto.educationerp.POJO.Academics;

public class PlacementPOJO {


    String itemtitle;
    String itemicon;

    /**
     * Both fields remain null after this constructor until their setters are called.
     */
    public PlacementPOJO() {
    }

    public PlacementPOJO(String itemtitle, String itemicon) {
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
