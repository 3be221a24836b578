/*
 * Holds DocumentCategoryId, CategoryNAme and USerType as text, and each is stored and returned
 * unchanged by accessors that copy the field spelling.
 */
package com.brireto.educationerp.POJO.Document.ManageDocs;

public class ManageDocCategoryPOJO {

    /**
     * All three start null, and USerType is not checked against any fixed set of values.
     */
    String DocumentCategoryId,CategoryNAme,USerType;

    public String getDocumentCategoryId() {
        return DocumentCategoryId;
    }

    public void setDocumentCategoryId(String documentCategoryId) {
        DocumentCategoryId = documentCategoryId;
    }

    public String getCategoryNAme() {
        return CategoryNAme;
    }

    public void setCategoryNAme(String categoryNAme) {
        CategoryNAme = categoryNAme;
    }

    public String getUSerType() {
        return USerType;
    }

    public void setUSerType(String USerType) {
        this.USerType = USerType;
    }
}
