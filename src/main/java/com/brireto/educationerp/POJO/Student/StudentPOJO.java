/*
 * Keeps a title string and an icon string for one item, with an empty constructor and one that
 * sets both values.
 */
package com.brireto.educationerp.POJO.Student;

public class StudentPOJO  {

    String itemtitle,itemicon;

    /**
     * Creates an item whose title and icon stay null until set.
     */
    public StudentPOJO() {
    }

    /**
     * The arguments must be given title first, then icon; both are strings, so a reversed call
     * compiles and stores them in the wrong fields.
     */
    public StudentPOJO(String itemtitle, String itemicon) {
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
