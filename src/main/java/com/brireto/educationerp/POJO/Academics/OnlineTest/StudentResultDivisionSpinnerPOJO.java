/*
 * Mutable pair of a division id and division name, both strings, read and written directly by the
 * accessors; both start null.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class StudentResultDivisionSpinnerPOJO {
    String divisionID,divisionNAme;

    public String getDivisionID() {
        return divisionID;
    }

    public void setDivisionID(String divisionID) {
        this.divisionID = divisionID;
    }

    public String getDivisionNAme() {
        return divisionNAme;
    }

    public void setDivisionNAme(String divisionNAme) {
        this.divisionNAme = divisionNAme;
    }
}
