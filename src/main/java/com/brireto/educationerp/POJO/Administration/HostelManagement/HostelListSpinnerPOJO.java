/*
 * Pairs a hostel detail id with a hostel name in two String fields, accessed through getter and
 * setter pairs that store and return values unchanged.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class HostelListSpinnerPOJO {
    String HostelDetailID,HostelName;

    public String getHostelDetailID() {
        return HostelDetailID;
    }

    public void setHostelDetailID(String hostelDetailID) {
        HostelDetailID = hostelDetailID;
    }

    public String getHostelName() {
        return HostelName;
    }

    public void setHostelName(String hostelName) {
        HostelName = hostelName;
    }
}
