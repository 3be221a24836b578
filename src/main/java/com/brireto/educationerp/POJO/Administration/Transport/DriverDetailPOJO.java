/*
 * Carries one driver record of four strings: ID, name, license number and license expiry date. No
 * getter or setter converts or checks anything, so values come out exactly as set, and null until
 * then.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class DriverDetailPOJO {


    /**
     * The expiry date is a String, not a date type, so any parsing or comparison has to happen in
     * the caller.
     */
    String DriverName, LicenseNo,LicenseExpiryDate,DriverID;

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getLicenseNo() {
        return LicenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        LicenseNo = licenseNo;
    }

    public String getLicenseExpiryDate() {
        return LicenseExpiryDate;
    }

    public void setLicenseExpiryDate(String licenseExpiryDate) {
        LicenseExpiryDate = licenseExpiryDate;
    }
}
