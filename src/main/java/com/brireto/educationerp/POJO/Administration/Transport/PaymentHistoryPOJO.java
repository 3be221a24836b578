/*
 * Holds one payment history entry as strings with no checks. It covers the amount, payment mode
 * and types, cheque number and date, bank name and branch, and the payment and history IDs. The
 * display dates sit in fields separate from the cheque date, and no member derives one from
 * another, so whoever fills the object must set each one.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class PaymentHistoryPOJO {

    /**
     * DisplayChequeDate is independent of ChequeDate; updating one through its setter leaves the
     * other unchanged.
     */
    String DisplayPaymentDate,DisplayChequeDate;

    String  BankName,BankBranch,Amount,PaymentHistoryId,
            paymentID,paymentMode,ChequeNo,ChequeDate,PAIDTYPE,PAYMENTTYPE;

    public String getPaymentHistoryId() {
        return PaymentHistoryId;
    }

    public void setPaymentHistoryId(String paymentHistoryId) {
        PaymentHistoryId = paymentHistoryId;
    }

    public String getPAIDTYPE() {
        return PAIDTYPE;
    }

    /**
     * The getters and setters here keep the fields' upper-case names, such as getPAIDTYPE and
     * setPAYMENTTYPE.
     */
    public String getPAYMENTTYPE() {
        return PAYMENTTYPE;
    }

    public void setPAYMENTTYPE(String PAYMENTTYPE) {
        this.PAYMENTTYPE = PAYMENTTYPE;
    }

    /**
     * The parameter shadows the field, so this. is needed for the value to reach the field rather
     * than be assigned back to the parameter.
     */
    public void setPAIDTYPE(String PAIDTYPE) {
        this.PAIDTYPE = PAIDTYPE;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getChequeNo() {
        return ChequeNo;
    }

    public void setChequeNo(String chequeNo) {
        ChequeNo = chequeNo;
    }

    public String getChequeDate() {
        return ChequeDate;
    }

    public void setChequeDate(String chequeDate) {
        ChequeDate = chequeDate;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankBranch() {
        return BankBranch;
    }

    public void setBankBranch(String bankBranch) {
        BankBranch = bankBranch;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getDisplayPaymentDate() {
        return DisplayPaymentDate;
    }

    public void setDisplayPaymentDate(String displayPaymentDate) {
        DisplayPaymentDate = displayPaymentDate;
    }

    public String getDisplayChequeDate() {
        return DisplayChequeDate;
    }

    public void setDisplayChequeDate(String displayChequeDate) {
        DisplayChequeDate = displayChequeDate;
    }
}
