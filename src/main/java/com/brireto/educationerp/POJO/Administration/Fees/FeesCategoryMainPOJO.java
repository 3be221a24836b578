/*
 * Describes one fee category: its ID and name, the academic ID and name, the batch ID and name,
 * start, end and due dates, a down-payment amount, a description, a status, and two flags. Every
 * field is a String with a plain getter and setter, so the dates, amount and flags arrive and
 * leave as text with no parsing or checks.
 */
package com.brireto.educationerp.POJO.Administration.Fees;

public class FeesCategoryMainPOJO
{
    String FeesCategoryId;
    String CategoryName;
    String AcademicId;
    public String getFeesCategoryId() {
        return FeesCategoryId;
    }

    public void setFeesCategoryId(String feesCategoryId) {
        FeesCategoryId = feesCategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    /**
     * The three dates are kept as display strings in whatever format the caller supplied, so
     * comparing them as dates requires parsing them first.
     */
    public String getDisplayStartDate() {
        return DisplayStartDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        DisplayStartDate = displayStartDate;
    }

    public String getDisplayEndDate() {
        return DisplayEndDate;
    }

    public void setDisplayEndDate(String displayEndDate) {
        DisplayEndDate = displayEndDate;
    }

    public String getDisplayDueDate() {
        return DisplayDueDate;
    }

    public void setDisplayDueDate(String displayDueDate) {
        DisplayDueDate = displayDueDate;
    }

    /**
     * The down-payment amount is text, so arithmetic on it needs a numeric parse, and an unset
     * value is null rather than zero.
     */
    public String getDownpaymentAmount() {
        return DownpaymentAmount;
    }

    public void setDownpaymentAmount(String downpaymentAmount) {
        DownpaymentAmount = downpaymentAmount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }

    public String getBatchname() {
        return Batchname;
    }

    public void setBatchname(String batchname) {
        Batchname = batchname;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Both flags are strings rather than booleans, so their meaning depends on the values callers
     * store. This class neither reads nor acts on them.
     */
    public String getAllowDeleteFlag() {
        return AllowDeleteFlag;
    }

    public void setAllowDeleteFlag(String allowDeleteFlag) {
        AllowDeleteFlag = allowDeleteFlag;
    }

    public String getAddFeesDetailHideFlag() {
        return AddFeesDetailHideFlag;
    }

    public void setAddFeesDetailHideFlag(String addFeesDetailHideFlag) {
        AddFeesDetailHideFlag = addFeesDetailHideFlag;
    }

    String BatchId;
    String DisplayStartDate;
    String DisplayEndDate;
    String DisplayDueDate;
    String DownpaymentAmount;
    String Description;
    String AcademicName;
    String Batchname;
    String Status;
    String AllowDeleteFlag;
    String AddFeesDetailHideFlag;
}
