/*
 * Holds a book category ID and name as two Strings with plain accessors; the ID is not checked
 * against the name, and both start null.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class BookCAtegorySpinnerPOJO {
    String BookCategoryID;
    String BookCategoryNAme;

    public String getBookCategoryID() {
        return BookCategoryID;
    }

    public void setBookCategoryID(String bookCategoryID) {
        BookCategoryID = bookCategoryID;
    }

    public String getBookCategoryNAme() {
        return BookCategoryNAme;
    }

    public void setBookCategoryNAme(String bookCategoryNAme) {
        BookCategoryNAme = bookCategoryNAme;
    }
}
