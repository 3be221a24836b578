/*
 * Holds a title and an icon string for one menu item. It is created either with both null through
 * the empty constructor, or filled at once, title first, by the second constructor.
 */
package com.brireto.educationerp.POJO.Administration;

public class HostelPOJO
{
    String itemtitle;
    String itemicon;

    public HostelPOJO() {

    }

    public HostelPOJO(String itemtitle, String itemicon) {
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
