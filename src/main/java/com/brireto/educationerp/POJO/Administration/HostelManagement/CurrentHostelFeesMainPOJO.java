/*
 * Holds one hostel fee payment record as fourteen String fields, each exposed through a matching
 * getter and setter pair that does no checking or conversion. Amount, cheque date and fees-taken
 * date are kept as text, so any numeric or date parsing happens in the code that fills or reads
 * the object. Every field starts as null and stays null until its setter runs. Nothing here ties
 * the cheque and bank fields to the payment mode, so they can be set or left empty independently.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class CurrentHostelFeesMainPOJO {
    /**
     * The fields have package access, so classes in the same package can read or overwrite them
     * directly without going through the setters.
     */
    String HostelREgid,AccountNo,AcademicId,EmployeeLoginName,LoginEmployeeId,PayStatus,
            Amount,BankName,BankBranch,ChequeNo,ChequeDate,PaymentMode,FeesTakenDate,ReceiptId;

    public String getReceiptId() {
        return ReceiptId;
    }

    public void setReceiptId(String receiptId) {
        ReceiptId = receiptId;
    }

    public String getFeesTakenDate() {
        return FeesTakenDate;
    }

    public void setFeesTakenDate(String feesTakenDate) {
        FeesTakenDate = feesTakenDate;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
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

    /**
     * The amount is stored exactly as given: a value such as "1500.00" stays a string, and an
     * empty or non-numeric value is accepted without complaint.
     */
    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(String payStatus) {
        PayStatus = payStatus;
    }

    public String getHostelREgid() {
        return HostelREgid;
    }

    /**
     * The parameter is lower-camel while the field keeps its mixed capitalization, and the
     * accessor names follow the field, as getHostelREgid and setHostelREgid.
     */
    public void setHostelREgid(String hostelREgid) {
        HostelREgid = hostelREgid;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getEmployeeLoginName() {
        return EmployeeLoginName;
    }

    public void setEmployeeLoginName(String employeeLoginName) {
        EmployeeLoginName = employeeLoginName;
    }

    public String getLoginEmployeeId() {
        return LoginEmployeeId;
    }

    public void setLoginEmployeeId(String loginEmployeeId) {
        LoginEmployeeId = loginEmployeeId;
    }
}
