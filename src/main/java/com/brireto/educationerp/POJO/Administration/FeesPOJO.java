/*
 * Pairs a menu item title with an icon string. Build it empty and fill both through the setters,
 * or pass title then icon to the two-argument constructor.
 */
package com.brireto.educationerp.POJO.Administration;

public class FeesPOJO
{
    String itemtitle;
    String itemicon;

    public FeesPOJO() {

    }

    public FeesPOJO(String itemtitle, String itemicon) {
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
