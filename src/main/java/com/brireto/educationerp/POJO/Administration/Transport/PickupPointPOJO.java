package com.brireto.educationerp.POJO.Administration.Transport;

/**
 * Id and name of one pickup point, an entry of the pickup point list.
 */
public class PickupPointPOJO {

    /**
     * Both fields start null until set; nothing ties PickupId to PickupName or validates either
     * value.
     */
    private String PickupId;
    private String PickupName;

    public String getPickupId() {
        return PickupId;
    }

    public void setPickupId(String pickupId) {
        PickupId = pickupId;
    }

    public String getPickupName() {
        return PickupName;
    }

    public void setPickupName(String pickupName) {
        PickupName = pickupName;
    }
}
