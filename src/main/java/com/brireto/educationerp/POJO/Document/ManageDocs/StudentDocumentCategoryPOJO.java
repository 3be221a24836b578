/*
 * Pairs a documentCategoryID with its categoryNAme as text, and each is set and read unchanged
 * through a setter and getter.
 */
package com.brireto.educationerp.POJO.Document.ManageDocs;

public class StudentDocumentCategoryPOJO {

    /**
     * Both start null, and the accessors keep the NAme spelling.
     */
    String documentCategoryID,categoryNAme;

    public String getDocumentCategoryID() {
        return documentCategoryID;
    }

    public void setDocumentCategoryID(String documentCategoryID) {
        this.documentCategoryID = documentCategoryID;
    }

    public String getCategoryNAme() {
        return categoryNAme;
    }

    public void setCategoryNAme(String categoryNAme) {
        this.categoryNAme = categoryNAme;
    }
}
