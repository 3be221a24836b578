/*
 * Describes one payable: the payee ID and name, the expense category ID and name, two dates, a
 * total, a payment type, an amount to pay, an amount due, a status and a delete flag. Each field
 * is a String with a plain getter and setter. Field declarations are mixed among the accessors,
 * but that order has no effect on behaviour, because Java sets every field to null when the object
 * is built.
 */
package com.brireto.educationerp.POJO.Administration.Accounts;

public class PayablePOJO
{
    String PayeeId;
    String PayeeName;
    String ExpCateID;
    String PrimaryDate;
    String LastDate;
    /**
     * TotalAMount, PayAmount and DueAmount are independent strings. Nothing here computes one from
     * the others, so keeping them consistent is up to the code that sets them.
     */
    String TotalAMount;
    String PaymentType;
    String PayAmount;

    public String getDeleteFlag() {
        return DeleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        DeleteFlag = deleteFlag;
    }

    String DeleteFlag;

    public String getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(String dueAmount) {
        DueAmount = dueAmount;
    }

    String DueAmount;




    String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getExpCateName() {
        return ExpCateName;
    }

    public void setExpCateName(String expCateName) {
        ExpCateName = expCateName;
    }

    String ExpCateName;

    public String getPayeeId() {
        return PayeeId;
    }

    public void setPayeeId(String payeeId) {
        PayeeId = payeeId;
    }

    public String getPayeeName() {
        return PayeeName;
    }

    public void setPayeeName(String payeeName) {
        PayeeName = payeeName;
    }

    public String getExpCateID() {
        return ExpCateID;
    }

    public void setExpCateID(String expCateID) {
        ExpCateID = expCateID;
    }

    public String getPrimaryDate() {
        return PrimaryDate;
    }

    public void setPrimaryDate(String primaryDate) {
        PrimaryDate = primaryDate;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }

    public String getTotalAMount() {
        return TotalAMount;
    }

    public void setTotalAMount(String totalAMount) {
        TotalAMount = totalAMount;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public String getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(String payAmount) {
        PayAmount = payAmount;
    }
}
