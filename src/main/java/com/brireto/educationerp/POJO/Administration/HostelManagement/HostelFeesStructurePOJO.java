/*
 * Represents one hostel fee structure row with eleven String fields. They hold ids for the fee
 * record, the hostel detail and the academic year; the structure name, amount, and from and to
 * dates; and display names for the hostel, the academic year and the status. AcademicYearId and
 * AcademicName are both held, and setting one never updates the other. The accessors pass
 * references in and out without validation, so all values start null and may be empty strings.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class HostelFeesStructurePOJO {
    String HostelFeesID,
            HostelDetailID,
            FeesStructureName,
            Amount,
            AcademicYearId,
            AcademicName,
            FromDate,
            ToDate,
    HostelName,FeesStatus,HostelStatusName;

    public String getHostelFeesID() {
        return HostelFeesID;
    }

    public void setHostelFeesID(String hostelFeesID) {
        HostelFeesID = hostelFeesID;
    }

    public String getHostelDetailID() {
        return HostelDetailID;
    }

    public void setHostelDetailID(String hostelDetailID) {
        HostelDetailID = hostelDetailID;
    }

    public String getFeesStructureName() {
        return FeesStructureName;
    }

    public void setFeesStructureName(String feesStructureName) {
        FeesStructureName = feesStructureName;
    }

    public String getHostelName() {
        return HostelName;
    }

    public void setHostelName(String hostelName) {
        HostelName = hostelName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getAcademicYearId() {
        return AcademicYearId;
    }

    public void setAcademicYearId(String academicYearId) {
        AcademicYearId = academicYearId;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }

    /**
     * From and to dates are plain strings, so any check that the range is valid is left to the
     * caller.
     */
    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    /**
     * FeesStatus and HostelStatusName are separate fields; changing one leaves the other as it
     * was.
     */
    public String getFeesStatus() {
        return FeesStatus;
    }

    public void setFeesStatus(String feesStatus) {
        FeesStatus = feesStatus;
    }

    public String getHostelStatusName() {
        return HostelStatusName;
    }

    public void setHostelStatusName(String hostelStatusName) {
        HostelStatusName = hostelStatusName;
    }
}
