/*
 * Holds a title string and an icon string for one item, filled either by the two-argument
 * constructor or by the setters.
 */
package com.brireto.educationerp.POJO.Academics;

public class AcademicsPOJO {
    String itemtitle;
    String itemicon;
    /**
     * Leaves both fields null until the setters are called.
     */
    public AcademicsPOJO() {
    }
    public AcademicsPOJO(String itemtitle, String itemicon) {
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
