/*
 * Carries a book category's ID and name as Strings; the setters assign through this because the
 * parameters share the field names, and no validation is done.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class BookCategoryPOJO {
    String bookcategoryID;
    String bookcategoryName;

    public String getBookcategoryID() {
        return bookcategoryID;
    }

    public void setBookcategoryID(String bookcategoryID) {
        this.bookcategoryID = bookcategoryID;
    }

    public String getBookcategoryName() {
        return bookcategoryName;
    }

    public void setBookcategoryName(String bookcategoryName) {
        this.bookcategoryName = bookcategoryName;
    }
}
