/*
 * Pairs a title string with an icon string. The no-argument constructor leaves both null, while
 * the two-argument constructor sets both at once and stores them without checks.
 */
package com.brireto.educationerp.POJO;

public class MenuListPOJO {

    String itemtitle,itemicon;

    public MenuListPOJO() {
    }

    public MenuListPOJO(String itemtitle, String itemicon) {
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
