/*
 * Holds an itemtitle and an itemicon as Strings, set either by the two-argument constructor or by
 * setters after the empty one.
 */
package com.brireto.educationerp.POJO.Document;

public class ManageDocumentPOJO {

    String itemtitle, itemicon;

    /**
     * Leaves both fields null until the setters run.
     */
    public ManageDocumentPOJO(){

    }

    public ManageDocumentPOJO(String itemtitle, String itemicon){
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
