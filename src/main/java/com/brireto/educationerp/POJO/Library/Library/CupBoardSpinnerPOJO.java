/*
 * Pairs a cupboardID with a cupboardNAme as Strings; the setters use this because parameter and
 * field names match, and nothing validates either value.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class CupBoardSpinnerPOJO {
    String cupboardID;
    String cupboardNAme;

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
}
