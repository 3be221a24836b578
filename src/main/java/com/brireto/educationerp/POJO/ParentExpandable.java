/*
 * Models a parent row that owns a list of childExpandable entries, along with its title, icon, a
 * checked flag and a checked-type string.
 */
package com.brireto.educationerp.POJO;

import java.util.ArrayList;

public class ParentExpandable {
    String itemtitle;
    String itemicon;
    /**
     * False until setChecked is called.
     */
    private boolean checked;
    private String checkedtype;
    /**
     * Null until setChildren is called; setChildren keeps the caller's list itself, so later
     * changes to that list show through getChildren.
     */
    private ArrayList<childExpandable> children;

    public ArrayList<childExpandable> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<childExpandable> children) {
        this.children = children;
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

    public String getCheckedtype() {
        return checkedtype;
    }

    public void setCheckedtype(String checkedtype) {
        this.checkedtype = checkedtype;
    }
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
