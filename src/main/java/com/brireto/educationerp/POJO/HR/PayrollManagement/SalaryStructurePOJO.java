/*
 * Carries a salary structure record: its ID, name, display start and end dates, status and two
 * flag values, each stored and returned as an unchecked String through a plain getter and setter.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

public class SalaryStructurePOJO {
    String SalaryStructureID;
    String SalaryStuructureName;
    /**
     * Dates stay as text with no parsing or ordering check, so an end date earlier than the start
     * date is accepted.
     */
    String DisplayStartDate;
    String DisplatEndDate;
    /**
     * Status and both flags are free-form strings; nothing here limits them to a fixed set of
     * values, so callers must agree on the encoding.
     */
    String Status;
    String DeleteFlag;
    String StatusChangeFlag;

    public String getDeleteFlag() {
        return DeleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        DeleteFlag = deleteFlag;
    }

    public String getStatusChangeFlag() {
        return StatusChangeFlag;
    }

    public void setStatusChangeFlag(String statusChangeFlag) {
        StatusChangeFlag = statusChangeFlag;
    }

    public String getSalaryStructureID() {
        return SalaryStructureID;
    }

    public void setSalaryStructureID(String salaryStructureID) {
        SalaryStructureID = salaryStructureID;
    }

    public String getSalaryStuructureName() {
        return SalaryStuructureName;
    }

    public void setSalaryStuructureName(String salaryStuructureName) {
        SalaryStuructureName = salaryStuructureName;
    }

    public String getDisplayStartDate() {
        return DisplayStartDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        DisplayStartDate = displayStartDate;
    }

    public String getDisplatEndDate() {
        return DisplatEndDate;
    }

    public void setDisplatEndDate(String displatEndDate) {
        DisplatEndDate = displatEndDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
