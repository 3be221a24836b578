/*
 * Pairs a vehicle number with a vehicle ID as strings, with plain getters and setters and no
 * checks, so unset values read back as null.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class VehicleDetailPOJO {

    String VehicleNo, VehicleID;

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }
}
