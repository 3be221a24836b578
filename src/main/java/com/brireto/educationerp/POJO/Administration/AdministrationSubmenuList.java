/*
 * Holds one submenu entry as a title string and an icon string. It is created empty with both
 * null, or filled at once by the two-argument constructor, whose parameters come title first and
 * icon second.
 */
package com.brireto.educationerp.POJO.Administration;

public class AdministrationSubmenuList {

    String itemtitle;
    String itemicon;

    public AdministrationSubmenuList() {
    }

    public AdministrationSubmenuList(String itemtitle, String itemicon) {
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
