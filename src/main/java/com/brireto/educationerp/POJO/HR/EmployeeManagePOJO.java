/*
 * Pairs a title string with an icon string for one item in a list; the two-argument constructor
 * sets both, while the empty one leaves them null for the setters.
 */
package com.brireto.educationerp.POJO.HR;

public class EmployeeManagePOJO {

    String itemtitle;
    String itemicon;

    public EmployeeManagePOJO(){}

    public EmployeeManagePOJO(String itemtitle, String itemicon){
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
