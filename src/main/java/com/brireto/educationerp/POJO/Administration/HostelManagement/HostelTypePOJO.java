/*
 * Holds one hostel type as an id, a name, a status, a status display name and a change-status
 * flag, all Strings with pass-through accessors. The status code and its display name are separate
 * fields, and changing one does not change the other.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class HostelTypePOJO {
    String HostelTypeID,HostelTypeName,HostelStatus,HostelStatusName,ChangeStatusFlag;

    /**
     * The flag is a String, so its unset value is null and any check on it is a text comparison
     * rather than a boolean test.
     */
    public String getChangeStatusFlag() {
        return ChangeStatusFlag;
    }

    public void setChangeStatusFlag(String changeStatusFlag) {
        ChangeStatusFlag = changeStatusFlag;
    }

    public String getHostelTypeID() {
        return HostelTypeID;
    }

    public void setHostelTypeID(String hostelTypeID) {
        HostelTypeID = hostelTypeID;
    }

    public String getHostelTypeName() {
        return HostelTypeName;
    }

    public void setHostelTypeName(String hostelTypeName) {
        HostelTypeName = hostelTypeName;
    }

    public String getHostelStatus() {
        return HostelStatus;
    }

    public void setHostelStatus(String hostelStatus) {
        HostelStatus = hostelStatus;
    }

    public String getHostelStatusName() {
        return HostelStatusName;
    }

    public void setHostelStatusName(String hostelStatusName) {
        HostelStatusName = hostelStatusName;
    }
}
