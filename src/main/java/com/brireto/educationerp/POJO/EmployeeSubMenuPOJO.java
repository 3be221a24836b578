/*
 * Holds one submenu entry's title and icon, both kept as Strings, through plain getters and
 * setters.
 */
package com.brireto.educationerp.POJO;

public class EmployeeSubMenuPOJO {
    String subMenuItemTitle;
    /**
     * The icon is stored as text, not as a resource id.
     */
    String subMenuItemIcon;



    /**
     * For Submenuitem
     */

    public String getSubMenuItemTitle() {
        return subMenuItemTitle;
    }

    public void setSubMenuItemTitle(String subMenuItemTitle) {
        this.subMenuItemTitle = subMenuItemTitle;
    }

    public String getSubMenuItemIcon() {
        return subMenuItemIcon;
    }

    public void setSubMenuItemIcon(String subMenuItemIcon) {
        this.subMenuItemIcon = subMenuItemIcon;
    }

}
