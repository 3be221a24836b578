/*
 * Pairs a TemplateID with its TemplateName as text, and each is set and read unchanged through a
 * setter and getter.
 */
package com.brireto.educationerp.POJO.Document.Certificate;

public class StudentCertificateSpinnerPOJO {

    /**
     * Both start null, and the id is a String.
     */
    String TemplateID,TemplateName;

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }
}
