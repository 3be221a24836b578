/*
 * Holds a book ID, a SecCodeId and a book code as three independent Strings with plain getters and
 * setters; none is derived from another, and all start null.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class BookCodeSpinnerPOJO {
    String BookID;
    String SecCodeId;
    String BookCode;

    public String getSecCodeId() {
        return SecCodeId;
    }

    public void setSecCodeId(String secCodeId) {
        SecCodeId = secCodeId;
    }

    public String getBookID() {
        return BookID;
    }

    public void setBookID(String bookID) {
        BookID = bookID;
    }

    public String getBookCode() {
        return BookCode;
    }

    public void setBookCode(String bookCode) {
        BookCode = bookCode;
    }
}
