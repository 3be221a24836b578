/*
 * Pairs a VendorId with a VendorName as two Strings; the setters store values unchanged, and
 * nothing links the name to the ID.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class BookVendorSpinnerPOJO {
    String VendorId;
    String VendorName;

    public String getVendorId() {
        return VendorId;
    }

    public void setVendorId(String vendorId) {
        VendorId = vendorId;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }
}
