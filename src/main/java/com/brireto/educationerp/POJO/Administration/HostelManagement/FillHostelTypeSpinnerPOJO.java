/*
 * Pairs a hostel detail id with a hostel type name in two String fields, read and written through
 * plain accessors that neither check nor convert the values.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class FillHostelTypeSpinnerPOJO {
    String HostelDetailId,HostelTypeName;

    public String getHostelTypeName() {
        return HostelTypeName;
    }

    public void setHostelTypeName(String hostelTypeName) {
        HostelTypeName = hostelTypeName;
    }

    public String getHostelDetailId() {
        return HostelDetailId;
    }

    public void setHostelDetailId(String hostelDetailId) {
        HostelDetailId = hostelDetailId;
    }
}
