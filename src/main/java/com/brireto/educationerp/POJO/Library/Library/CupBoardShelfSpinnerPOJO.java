/*
 * Holds a shelf ID and ShelfNAme as two Strings with plain accessors; neither is validated, and
 * both start null.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class CupBoardShelfSpinnerPOJO {
    String ShelfNAme;
    String ShelfID;

    public String getShelfID() {
        return ShelfID;
    }

    public void setShelfID(String shelfID) {
        ShelfID = shelfID;
    }

    public String getShelfNAme() {
        return ShelfNAme;
    }

    public void setShelfNAme(String shelfNAme) {
        ShelfNAme = shelfNAme;
    }
}
