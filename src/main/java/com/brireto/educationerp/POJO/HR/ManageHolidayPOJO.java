/*
 * Keeps one entry's title and icon as two strings; the two-argument constructor assigns both
 * directly, and the no-argument one leaves both null until the setters run.
 */
package com.brireto.educationerp.POJO.HR;

public class ManageHolidayPOJO {

    String itemtitle;
    String itemicon;

    public ManageHolidayPOJO(){}

    public ManageHolidayPOJO(String itemtitle, String itemicon){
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
