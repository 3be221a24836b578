/*
 * Wraps an item title and an icon value, both strings. Construct it empty and fill it through the
 * setters, or pass title then icon to the second constructor; unset fields stay null.
 */
package com.brireto.educationerp.POJO.Communication;

public class TelephonePOJO {


    String itemtitle,itemicon;

    public TelephonePOJO() {
    }

    public TelephonePOJO(String itemtitle, String itemicon) {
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
