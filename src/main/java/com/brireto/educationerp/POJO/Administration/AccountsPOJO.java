/*
 * Pairs a menu item title with an icon value, both strings. The no-argument constructor leaves
 * both null for later setters, while the two-argument one fills them in a single step.
 */
package com.brireto.educationerp.POJO.Administration;

public class AccountsPOJO
{
    String itemtitle;
    String itemicon;

    public AccountsPOJO() {

    }

    public AccountsPOJO(String itemtitle, String itemicon) {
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
