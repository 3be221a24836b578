/*
 * Stores one vendor's ID, name, address, contact number and EmaiId as Strings behind plain getters
 * and setters.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class BookVandorPOJO {
    String BookVendorID;
    String VendorName;
    String Address;
    /**
     * ContactNo and EmaiId are kept as raw text with no format check, so empty or malformed values
     * are stored as given; keeping the number as a String also preserves any leading zeros.
     */
    String ContactNo;
    String EmaiId;

    public String getBookVendorID() {
        return BookVendorID;
    }

    public void setBookVendorID(String bookVendorID) {
        BookVendorID = bookVendorID;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getEmaiId() {
        return EmaiId;
    }

    public void setEmaiId(String emaiId) {
        EmaiId = emaiId;
    }
}
