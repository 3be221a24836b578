/*
 * Keeps a menu item's title and icon as two strings. They are set together by the two-argument
 * constructor, or one at a time by the setters after the empty constructor leaves both null.
 */
package com.brireto.educationerp.POJO.Administration;

public class TransportPOJO
{
    String itemtitle;
    String itemicon;

    public TransportPOJO() {

    }

    public TransportPOJO(String itemtitle, String itemicon) {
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
