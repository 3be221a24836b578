/*
 * Pairs a title with an icon reference, both kept as strings, for one listed item; the
 * two-argument constructor fills both at once.
 */
package com.brireto.educationerp.POJO.HR;

public class AttendanceManagePOJO {

    String itemtitle;
    String itemicon;

    /**
     * Leaves both fields null, for callers that fill them through the setters instead.
     */
    public AttendanceManagePOJO(){}

    public AttendanceManagePOJO(String itemtitle, String itemicon){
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
