/*
 * Pairs a head name with a head ID as two independent Strings; nothing ties one to the other, and
 * both start null.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

public class Spinner_Fixed_Value {
    String HeadName;
    String HeadID;

    public String getHeadID() {
        return HeadID;
    }

    public void setHeadID(String headID) {
        HeadID = headID;
    }

    public String getHeadName() {
        return HeadName;
    }

    public void setHeadName(String headName) {
        HeadName = headName;
    }
}
