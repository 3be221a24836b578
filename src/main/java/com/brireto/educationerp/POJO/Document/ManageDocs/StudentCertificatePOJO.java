package com.brireto.educationerp.POJO.Document.ManageDocs;

/**
 * Id and title of one certificate template, an entry of the certificate list.
 */
public class StudentCertificatePOJO {

    /**
     * TemplateID is held as text. Both fields start null until set.
     */
    private String TemplateID;
    private String Title;

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
