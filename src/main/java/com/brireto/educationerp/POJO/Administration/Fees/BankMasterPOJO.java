/*
 * Holds a bank's ID, name and alias as three strings with plain getters and setters. The name
 * setter assigns through this because its parameter shares the field's name.
 */
package com.brireto.educationerp.POJO.Administration.Fees;

public class BankMasterPOJO
{
    String BankID;

    public String getBankID() {
        return BankID;
    }

    public void setBankID(String bankID) {
        BankID = bankID;
    }

    public String getBAnkNAme() {
        return BAnkNAme;
    }

    public void setBAnkNAme(String BAnkNAme) {
        this.BAnkNAme = BAnkNAme;
    }

    public String getBankAlias() {
        return BankAlias;
    }

    public void setBankAlias(String bankAlias) {
        BankAlias = bankAlias;
    }

    String BAnkNAme;
    String BankAlias;
}
