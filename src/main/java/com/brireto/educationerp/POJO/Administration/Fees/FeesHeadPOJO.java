/*
 * Stores a fee head ID and name as strings. The setters assign through this because each parameter
 * has the same name as its field.
 */
package com.brireto.educationerp.POJO.Administration.Fees;

public class FeesHeadPOJO
{
    String feesHeadID;
    String feesHeadNAme;

    public String getFeesHeadID() {
        return feesHeadID;
    }

    public void setFeesHeadID(String feesHeadID) {
        this.feesHeadID = feesHeadID;
    }

    public String getFeesHeadNAme() {
        return feesHeadNAme;
    }

    public void setFeesHeadNAme(String feesHeadNAme) {
        this.feesHeadNAme = feesHeadNAme;
    }
}
