/*
 * Pairs a TemplateId with its TemplateName as text, and each is set and read through a plain
 * setter and getter.
 */
package com.brireto.educationerp.POJO.Document.Certificate;

public class CertificateSpinnerPOJO {

    /**
     * Both start null.
     */
    String TemplateId,TemplateName;

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String templateId) {
        TemplateId = templateId;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }
}
