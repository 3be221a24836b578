/*
 * Records one fee payment entry: a history ID and a payment ID, the mode and date, the cheque
 * number, cheque date and bank name, the amount, a payment type and a paid type, plus an
 * installment ID and a receipt number. All twelve fields are strings with plain getters and
 * setters, so amounts and dates are not parsed or checked here.
 */
package com.brireto.educationerp.POJO.Administration.Fees;

public class PaymentHistoryFeesPOJO
{
    String PaymentHistoryId;
    String PaymentID;
    String PaymentMode;
    String PaymentDate;
    /**
     * The cheque number, cheque date and bank name are ordinary fields like the rest. Nothing here
     * requires or clears them depending on the payment mode.
     */
    String ChequeNo;
    String ChequeDate;
    String BankName;
    String Amount;
    String PaymentType;
    String PaidType;

    public String getPaymentHistoryId() {
        return PaymentHistoryId;
    }

    public void setPaymentHistoryId(String paymentHistoryId) {
        PaymentHistoryId = paymentHistoryId;
    }

    public String getPaymentID() {
        return PaymentID;
    }

    public void setPaymentID(String paymentID) {
        PaymentID = paymentID;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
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

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public String getPaidType() {
        return PaidType;
    }

    public void setPaidType(String paidType) {
        PaidType = paidType;
    }

    public String getInstallmentId() {
        return InstallmentId;
    }

    public void setInstallmentId(String installmentId) {
        InstallmentId = installmentId;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        ReceiptNo = receiptNo;
    }

    /**
     * These fields are declared after the accessors that use them, and like every field here they
     * start as null.
     */
    String InstallmentId;
    String ReceiptNo;

}
