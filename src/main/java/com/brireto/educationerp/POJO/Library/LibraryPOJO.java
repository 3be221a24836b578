/*
 * Pairs an item title with an itemicon String; the no-argument constructor leaves both null for
 * later setters, while the two-argument one fills both at once.
 */
package com.brireto.educationerp.POJO.Library;

public class LibraryPOJO {
    String itemtitle;
    String itemicon;

    public LibraryPOJO(){

    }

    public LibraryPOJO(String itemtitle,String itemicon){
        this.itemtitle=itemtitle;
        this.itemicon=itemicon;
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
