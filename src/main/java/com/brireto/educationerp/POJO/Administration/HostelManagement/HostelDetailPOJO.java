/*
 * Holds one hostel row as eight text fields. Each setter stores its argument as given and each
 * getter returns it unchanged, with no checks, so null and empty strings pass through.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

/**
 * One hostel row of the Hostel Detail list.
 */
public class HostelDetailPOJO {

    private String HostelID;
    private String HostelName;
    /**
     * HostelTypeID and HostelTypeName are stored separately, and nothing here keeps them
     * consistent with each other.
     */
    private String HostelTypeID;
    private String Address;
    /**
     * Status and HostelStatusName are also independent, so setting one leaves the other untouched.
     */
    private String Status;
    private String HostelStatusName;
    private String HostelTypeName;
    /**
     * DeleteFlag is plain text, not a boolean, so callers compare its string value.
     */
    private String DeleteFlag;

    public String getHostelID() {
        return HostelID;
    }

    public void setHostelID(String hostelID) {
        HostelID = hostelID;
    }

    public String getHostelName() {
        return HostelName;
    }

    public void setHostelName(String hostelName) {
        HostelName = hostelName;
    }

    public String getHostelTypeID() {
        return HostelTypeID;
    }

    public void setHostelTypeID(String hostelTypeID) {
        HostelTypeID = hostelTypeID;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getHostelStatusName() {
        return HostelStatusName;
    }

    public void setHostelStatusName(String hostelStatusName) {
        HostelStatusName = hostelStatusName;
    }

    public String getHostelTypeName() {
        return HostelTypeName;
    }

    public void setHostelTypeName(String hostelTypeName) {
        HostelTypeName = hostelTypeName;
    }

    public String getDeleteFlag() {
        return DeleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        DeleteFlag = deleteFlag;
    }
}
