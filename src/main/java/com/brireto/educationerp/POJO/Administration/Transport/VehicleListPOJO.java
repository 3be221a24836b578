/*
 * Holds one vehicle listing: ID, number, a detail text and a seat count, all as unchecked strings
 * that read back null until set.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class VehicleListPOJO {


    /**
     * NoofSeat is a String, so a caller needing a count must parse it and handle null or
     * non-numeric text.
     */
    String VehicleNo, VehicleDetail, NoofSeat, VehicleID;

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getVehicleDetail() {
        return VehicleDetail;
    }

    public void setVehicleDetail(String vehicleDetail) {
        VehicleDetail = vehicleDetail;
    }

    public String getNoofSeat() {
        return NoofSeat;
    }

    public void setNoofSeat(String noofSeat) {
        NoofSeat = noofSeat;
    }
}
