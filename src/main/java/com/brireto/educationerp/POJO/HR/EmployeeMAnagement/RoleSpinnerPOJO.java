package com.brireto.educationerp.POJO.HR.EmployeeMAnagement;

/**
 * Holds one role choice as an id and a name, both kept as text.
 */
public class RoleSpinnerPOJO {

    String RoleID,RoleNAme;

    public String getRoleID() {
        return RoleID;
    }

    public void setRoleID(String roleID) {
        RoleID = roleID;
    }

    public String getRoleNAme() {
        return RoleNAme;
    }

    public void setRoleNAme(String roleNAme) {
        RoleNAme = roleNAme;
    }
}
