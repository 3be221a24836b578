/*
 * Pairs a hostel block id with its display name as two String fields; the setters store any value,
 * including null, and the getters return it unchanged.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class FillHostelBlockSpinnerPOJO {
    String HostelBlockId;
    String HostelBlockName;

    public String getHostelBlockId() {
        return HostelBlockId;
    }

    public void setHostelBlockId(String hostelBlockId) {
        HostelBlockId = hostelBlockId;
    }

    public String getHostelBlockName() {
        return HostelBlockName;
    }

    public void setHostelBlockName(String hostelBlockName) {
        HostelBlockName = hostelBlockName;
    }
}
