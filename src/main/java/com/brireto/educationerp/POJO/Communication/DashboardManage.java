/*
 * Holds a title and an icon value as two strings. Use the empty constructor and then the setters,
 * or pass both to the two-argument constructor, title first; unset values read back as null.
 */
package com.brireto.educationerp.POJO.Communication;

public class DashboardManage {



    String itemtitle,itemicon;

    public DashboardManage() {
    }

    public DashboardManage(String itemtitle, String itemicon) {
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
