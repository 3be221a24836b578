/*
 * Describes a shelf: its ID, shelfNAme, capacity and details, plus the ID and name of the cupboard
 * it is recorded under, all as Strings with plain accessors.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class CupBoardShelfPOJO {
    String shelfID;
    String shelfNAme;
    /**
     * The cupboard ID and name are held as copies on each shelf, so nothing here keeps them in
     * step with the cupboard's own record.
     */
    String cupboardID;
    String cupboardName;
    /**
     * capacity is text, so it must be parsed before numeric use; compared as Strings, "40" sorts
     * before "5".
     */
    String capacity;
    String shelfDetails;

    public String getShelfID() {
        return shelfID;
    }

    public void setShelfID(String shelfID) {
        this.shelfID = shelfID;
    }

    public String getShelfNAme() {
        return shelfNAme;
    }

    public void setShelfNAme(String shelfNAme) {
        this.shelfNAme = shelfNAme;
    }

    public String getCupboardID() {
        return cupboardID;
    }

    public void setCupboardID(String cupboardID) {
        this.cupboardID = cupboardID;
    }

    public String getCupboardName() {
        return cupboardName;
    }

    public void setCupboardName(String cupboardName) {
        this.cupboardName = cupboardName;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getShelfDetails() {
        return shelfDetails;
    }

    public void setShelfDetails(String shelfDetails) {
        this.shelfDetails = shelfDetails;
    }
}
