/*
 * Holds a SecCodeID and a BookCode as two independent Strings with plain getters and setters, and
 * performs no validation.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class FillBookCodePOJO {
    String SecCodeID;
    String BookCode;

    public String getBookCode() {
        return BookCode;
    }

    public void setBookCode(String bookCode) {
        BookCode = bookCode;
    }

    public String getSecCodeID() {
        return SecCodeID;
    }

    public void setSecCodeID(String secCodeID) {
        SecCodeID = secCodeID;
    }
}
