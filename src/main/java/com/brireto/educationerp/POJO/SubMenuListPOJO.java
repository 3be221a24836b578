/*
 * An item with a title and icon string that is also an ArrayList of its own type, so each item can
 * hold further items beneath it.
 */
package com.brireto.educationerp.POJO;

import java.util.ArrayList;

/**
 * Equality and hashing come from ArrayList and look only at the held elements, so the title and
 * icon play no part in them.
 */
public class SubMenuListPOJO extends ArrayList<SubMenuListPOJO> {
    String itemtitle;
    String itemicon;
    public SubMenuListPOJO() {
    }
    public SubMenuListPOJO(String itemtitle, String itemicon) {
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
