/*
 * Holds a role's id, name, description and global flag as strings set through plain accessors.
 */
package com.brireto.educationerp.POJO.Settings.ManageUserRights;

public class ManageRoleMainPOJO {

    /**
     * IsGlobal is a string rather than a boolean, and nothing here parses it, so callers comparing
     * it must match the exact text stored.
     */
    String Roleid,RoleName,Description,IsGlobal;


    public String getRoleid() {
        return Roleid;
    }

    public void setRoleid(String roleid) {
        Roleid = roleid;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getIsGlobal() {
        return IsGlobal;
    }

    public void setIsGlobal(String isGlobal) {
        IsGlobal = isGlobal;
    }

}
