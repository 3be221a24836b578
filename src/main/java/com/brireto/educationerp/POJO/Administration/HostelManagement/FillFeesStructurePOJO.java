/*
 * Carries one fee structure entry as seven String fields with plain getter and setter pairs: an
 * id, a name, display dates, an amount, an academic name and a hostel detail id. There is no
 * constructor and no checking, so every field is null until set. The display dates and the amount
 * are whatever text the caller supplied.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class FillFeesStructurePOJO {
    /**
     * The date fields keep display text rather than parsed dates, so any date comparison or range
     * check needs parsing by the caller first.
     */
    String FeesStructureId,FeesStructureName,DisplayValidFromDate,DisplayValidToDate,Amount, AcademicName,HostelDetailId;

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getHostelDetailId() {
        return HostelDetailId;
    }

    public void setHostelDetailId(String hostelDetailId) {
        HostelDetailId = hostelDetailId;
    }

    public String getDisplayValidFromDate() {
        return DisplayValidFromDate;
    }

    public void setDisplayValidFromDate(String displayValidFromDate) {
        DisplayValidFromDate = displayValidFromDate;
    }

    public String getDisplayValidToDate() {
        return DisplayValidToDate;
    }

    public void setDisplayValidToDate(String displayValidToDate) {
        DisplayValidToDate = displayValidToDate;
    }

    public String getFeesStructureId() {
        return FeesStructureId;
    }

    public void setFeesStructureId(String feesStructureId) {
        FeesStructureId = feesStructureId;
    }

    public String getFeesStructureName() {
        return FeesStructureName;
    }

    public void setFeesStructureName(String feesStructureName) {
        FeesStructureName = feesStructureName;
    }
}
