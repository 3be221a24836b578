/*
 * Pairs a floor id with a floor name as two String fields, each with a plain getter and setter and
 * no validation; the accessors keep the field spelling FlorrName.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class FillFloorSpinnerPOJO {
    String FloorId;
    String FlorrName;

    public String getFloorId() {
        return FloorId;
    }

    public void setFloorId(String floorId) {
        FloorId = floorId;
    }

    public String getFlorrName() {
        return FlorrName;
    }

    public void setFlorrName(String florrName) {
        FlorrName = florrName;
    }
}
