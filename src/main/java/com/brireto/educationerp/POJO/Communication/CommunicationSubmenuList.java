/*
 * Holds a title and an icon value for one item, both as strings. The no-argument constructor
 * leaves both null for filling through setters, while the two-argument one sets them at once,
 * title first.
 */
package com.brireto.educationerp.POJO.Communication;

public class CommunicationSubmenuList {



    String itemtitle,itemicon;

    public CommunicationSubmenuList() {
    }

    /**
     * Both parameters are strings, so swapping title and icon still compiles and silently stores
     * them in the wrong fields.
     */
    public CommunicationSubmenuList(String itemtitle, String itemicon) {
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
