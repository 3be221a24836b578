/*
 * Stores DivID, DivName and DivAlias as Strings behind plain getters and setters. All three are
 * package-private, start as null and are never checked or derived.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class AllocationDivSpinnerPOJO {
    String DivID, DivName, DivAlias;

    public String getDivID() {
        return DivID;
    }

    public void setDivID(String divID) {
        DivID = divID;
    }

    public String getDivName() {
        return DivName;
    }

    public void setDivName(String divName) {
        DivName = divName;
    }

    public String getDivAlias() {
        return DivAlias;
    }

    public void setDivAlias(String divAlias) {
        DivAlias = divAlias;
    }
}
