/*
 * Has the same two-field shape as LibraryPOJO but is a separate class with no shared supertype, so
 * an instance of one cannot be passed where the other is expected; the empty constructor leaves
 * both fields null.
 */
package com.brireto.educationerp.POJO.Library;

public class LibrarySubMenuList {

    String itemtitle;
    String itemicon;

    public LibrarySubMenuList(){

    }

    public LibrarySubMenuList(String itemtitle,String itemicon){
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
