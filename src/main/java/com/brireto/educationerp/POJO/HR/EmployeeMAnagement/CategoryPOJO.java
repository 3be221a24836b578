/*
 * Holds four strings, with a getter and a setter for each; nothing is checked or converted, and
 * each field stays null until its setter runs.
 */
package com.brireto.educationerp.POJO.HR.EmployeeMAnagement;

public class CategoryPOJO {

    /**
     * The fields are package-private, so classes in this package can read or write them directly
     * without going through the accessors.
     */
    String CategoryId,CategoryNAme,CategoryAlias,IsGlobal;


    public String getCategoryId() {
        return CategoryId;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, and Java is
     * case-sensitive, so this assigns the field; renaming the parameter to CategoryId would turn
     * it into a self-assignment.
     */
    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryNAme() {
        return CategoryNAme;
    }

    public void setCategoryNAme(String categoryNAme) {
        CategoryNAme = categoryNAme;
    }

    public String getCategoryAlias() {
        return CategoryAlias;
    }

    public void setCategoryAlias(String categoryAlias) {
        CategoryAlias = categoryAlias;
    }

    public String getIsGlobal() {
        return IsGlobal;
    }

    public void setIsGlobal(String isGlobal) {
        IsGlobal = isGlobal;
    }
}
