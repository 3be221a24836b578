/*
 * Pairs a duration id string with a duration name string, each behind a plain getter and setter.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class CurrentLeaveDurationSpinnerPOJO {

    String LEaveDurationID,LEaveDurationNAme;

    public String getLEaveDurationID() {
        return LEaveDurationID;
    }

    public void setLEaveDurationID(String LEaveDurationID) {
        // The parameter uses the field's exact name, so this. is required here; without it the
        // field would never be set.
        this.LEaveDurationID = LEaveDurationID;
    }

    public String getLEaveDurationNAme() {
        return LEaveDurationNAme;
    }

    public void setLEaveDurationNAme(String LEaveDurationNAme) {
        this.LEaveDurationNAme = LEaveDurationNAme;
    }
}
