/*
 * Holds a cupboard's ID, cupboardNAme and details as Strings with plain getters and setters.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class CupBoardPOJO {
    String cupboardID;
    String cupboardNAme;
    /**
     * cupboardDetails is free text with no length or content limit; like the other fields, it
     * stays null until set.
     */
    String cupboardDetails;

    public String getCupboardID() {
        return cupboardID;
    }

    public void setCupboardID(String cupboardID) {
        this.cupboardID = cupboardID;
    }

    public String getCupboardNAme() {
        return cupboardNAme;
    }

    public void setCupboardNAme(String cupboardNAme) {
        this.cupboardNAme = cupboardNAme;
    }

    public String getCupboardDetails() {
        return cupboardDetails;
    }

    public void setCupboardDetails(String cupboardDetails) {
        this.cupboardDetails = cupboardDetails;
    }
}
