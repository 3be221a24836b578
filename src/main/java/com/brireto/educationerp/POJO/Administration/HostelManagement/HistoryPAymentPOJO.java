/*
 * Describes one hostel payment history entry: registration, student, hostel and hostel detail ids,
 * plus a fee structure name and its validity dates, all stored as Strings. Each field has one
 * getter and one setter that pass the value straight through. Nothing here checks that the from
 * date comes before the to date, or that the ids refer to existing records.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class HistoryPAymentPOJO {
    String HostelRegId,
    StudentId,
    HostelID,
    HostelDetailID,
    FeesStructureName,
    ValidFromdate,
    ValidToDate;

    public String getHostelRegId() {
        return HostelRegId;
    }

    public void setHostelRegId(String hostelRegId) {
        HostelRegId = hostelRegId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getHostelID() {
        return HostelID;
    }

    public void setHostelID(String hostelID) {
        HostelID = hostelID;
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

    /**
     * The accessor names keep the field's lowercase "d" in ValidFromdate, unlike getValidToDate,
     * so calling code must match that spelling.
     */
    public String getValidFromdate() {
        return ValidFromdate;
    }

    public void setValidFromdate(String validFromdate) {
        ValidFromdate = validFromdate;
    }

    public String getValidToDate() {
        return ValidToDate;
    }

    public void setValidToDate(String validToDate) {
        ValidToDate = validToDate;
    }
}
