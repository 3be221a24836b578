/*
 * Despite the plural name, one instance holds a single item: a title string and an icon string,
 * set together by the constructor or singly by setters.
 */
package com.brireto.educationerp.POJO.HR;

public class HRSubMenuList {

    String itemtitle;
    String itemicon;

    public HRSubMenuList(){}

    public HRSubMenuList(String itemtitle, String itemicon){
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
