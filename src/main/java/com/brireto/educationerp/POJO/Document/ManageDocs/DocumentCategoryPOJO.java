/*
 * Pairs a documentCategoryID with its documentCategoryName as text, and each is set and read
 * unchanged through a setter and getter.
 */
package com.brireto.educationerp.POJO.Document.ManageDocs;

public class DocumentCategoryPOJO {

    /**
     * Both start null, and the id stays a String.
     */
    String documentCategoryID, documentCategoryName;

    public String getDocumentCategoryID() {
        return documentCategoryID;
    }

    public void setDocumentCategoryID(String documentCategoryID) {
        this.documentCategoryID = documentCategoryID;
    }

    public String getDocumentCategoryName() {
        return documentCategoryName;
    }

    public void setDocumentCategoryName(String documentCategoryName) {
        this.documentCategoryName = documentCategoryName;
    }
}
