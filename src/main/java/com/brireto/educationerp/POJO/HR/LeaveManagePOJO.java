/*
 * Stores a title and an icon reference as strings for one entry; construct with both values, or
 * with none and fill each through its setter, which accepts null.
 */
package com.brireto.educationerp.POJO.HR;

public class LeaveManagePOJO {

    String itemtitle;
    String itemicon;

    public LeaveManagePOJO(){}

    public LeaveManagePOJO(String itemtitle, String itemicon){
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
