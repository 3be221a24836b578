/*
 * Pairs a pickup ID with a pickup point text, both strings declared on one line; they start null
 * and the setters store values without checks.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class DefaultRouteDataPOJO {


    String PickUpId,PickupPoint;

    public String getPickUpId() {
        return PickUpId;
    }

    public void setPickUpId(String pickUpId) {
        PickUpId = pickUpId;
    }

    public String getPickupPoint() {
        return PickupPoint;
    }

    public void setPickupPoint(String pickupPoint) {
        PickupPoint = pickupPoint;
    }
}
