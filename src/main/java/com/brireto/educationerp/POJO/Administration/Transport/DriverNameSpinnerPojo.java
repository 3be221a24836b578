/*
 * Pairs a driver ID with a driver name as strings; unlike most of the transport holders, its
 * fields are lowercase and its setters assign through this.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class DriverNameSpinnerPojo {

    String driverID;
    String driverNAme;

    public String getDriverID() {
        return driverID;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    public String getDriverNAme() {
        return driverNAme;
    }

    public void setDriverNAme(String driverNAme) {
        this.driverNAme = driverNAme;
    }
}
