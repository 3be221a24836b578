/*
 * Holds an itemtitle and an itemicon as Strings, set either by the two-argument constructor or by
 * setters after the empty one.
 */
package com.brireto.educationerp.POJO.Document;

public class CertificatePOJO {

    String itemtitle, itemicon;

    public CertificatePOJO() {

    }

    /**
     * itemName is stored in itemtitle and itemIcon in itemicon.
     */
    public CertificatePOJO(String itemName, String itemIcon){

        this.itemtitle = itemName;
        this.itemicon = itemIcon;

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
