/*
 * Holds TemplatID, Title, MOde and USerType as text, and each is stored and returned unchanged by
 * accessors whose names copy the field spelling.
 */
package com.brireto.educationerp.POJO.Document.Certificate;

public class ManageCertificatePOJO {

    /**
     * All four start null, and no value is checked against a fixed set.
     */
    String TemplatID,Title,MOde,USerType;

    public String getTemplatID() {
        return TemplatID;
    }

    public void setTemplatID(String templatID) {
        TemplatID = templatID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMOde() {
        return MOde;
    }

    public void setMOde(String MOde) {
        this.MOde = MOde;
    }

    public String getUSerType() {
        return USerType;
    }

    public void setUSerType(String USerType) {
        this.USerType = USerType;
    }
}
