/*
 * Pairs a CategoryId with its CategoryName as text, and each is set and read unchanged through a
 * setter and getter.
 */
package com.brireto.educationerp.POJO.Document.Certificate;

public class EmployeeCategoryPOJO {

    /**
     * Both start null.
     */
    String CategoryId,CategoryName;

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }
}
