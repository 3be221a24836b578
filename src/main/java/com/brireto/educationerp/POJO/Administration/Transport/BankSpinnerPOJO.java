/*
 * Pairs a bank name with a bank ID as plain strings; both start null, and each setter stores its
 * argument unchecked, null included.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class BankSpinnerPOJO {

    String BankName;
    String BankID;

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankID() {
        return BankID;
    }

    public void setBankID(String bankID) {
        BankID = bankID;
    }
}
