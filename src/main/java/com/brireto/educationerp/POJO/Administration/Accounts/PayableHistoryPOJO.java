/*
 * Records one payment made against a payee: a payment ID, the payee ID, the amount, the date and
 * mode, and the cheque number, cheque date and bank name. All eight fields are strings with direct
 * getters and setters, so no parsing or checks happen here.
 */
package com.brireto.educationerp.POJO.Administration.Accounts;

public class PayableHistoryPOJO
{
    String ExpPayId;
    String PayeeId;
    /**
     * The amount and dates are stored as given, so their number or date format is set by whoever
     * fills the object.
     */
    String PaidAmount;
    String PaymentDate;
    String PaymentMode;
    String CheckNo;
    String ChequeDate;
    String BankNAme;

    public String getExpPayId() {
        return ExpPayId;
    }

    public void setExpPayId(String expPayId) {
        ExpPayId = expPayId;
    }

    public String getPayeeId() {
        return PayeeId;
    }

    public void setPayeeId(String payeeId) {
        PayeeId = payeeId;
    }

    public String getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        PaidAmount = paidAmount;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getCheckNo() {
        return CheckNo;
    }

    public void setCheckNo(String checkNo) {
        CheckNo = checkNo;
    }

    public String getChequeDate() {
        return ChequeDate;
    }

    public void setChequeDate(String chequeDate) {
        ChequeDate = chequeDate;
    }

    public String getBankNAme() {
        return BankNAme;
    }

    public void setBankNAme(String bankNAme) {
        BankNAme = bankNAme;
    }
}
