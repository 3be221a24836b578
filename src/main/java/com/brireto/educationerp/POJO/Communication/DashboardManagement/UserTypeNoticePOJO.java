package com.brireto.educationerp.POJO.Communication.DashboardManagement;

/**
 * Id and name of one user type, an entry of the notice user type list.
 */
public class UserTypeNoticePOJO {

    /**
     * Both fields start null until set; nothing ties UserTypeId to UserTypeName or validates
     * either value.
     */
    private String UserTypeId;
    private String UserTypeName;

    public String getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        UserTypeId = userTypeId;
    }

    public String getUserTypeName() {
        return UserTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        UserTypeName = userTypeName;
    }
}
