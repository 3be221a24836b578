/*
 * Carries one fine entry: fine and issue IDs, the book's name, type, BookID and SecBookId, the
 * holder's type and name, and the fine amount, date and duration, each a String behind a plain
 * getter and setter.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class FineBookPOJO {
    String FineID;
    String BookIssuedID;
    String BookName;
    String BookType;
    String HOlderType;
    String HolderName;
    /**
     * FineAmount is text, so totals need parsing first: joining "50" and "25" with + as Strings
     * gives "5025", not 75.
     */
    String FineAmount;
    /**
     * FineDate and Duration are stored as given; nothing here derives the fine from the duration
     * or checks the date format.
     */
    String FineDate;
    String Duration;
    String BookID;
    String SecBookId;

    public String getFineID() {
        return FineID;
    }

    public void setFineID(String fineID) {
        FineID = fineID;
    }

    public String getBookIssuedID() {
        return BookIssuedID;
    }

    public void setBookIssuedID(String bookIssuedID) {
        BookIssuedID = bookIssuedID;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public String getBookType() {
        return BookType;
    }

    public void setBookType(String bookType) {
        BookType = bookType;
    }

    public String getHOlderType() {
        return HOlderType;
    }

    /**
     * HOlderType keeps its capital O in both accessor names, so any code binding to the property
     * by name must use getHOlderType and setHOlderType.
     */
    public void setHOlderType(String HOlderType) {
        this.HOlderType = HOlderType;
    }

    public String getHolderName() {
        return HolderName;
    }

    public void setHolderName(String holderName) {
        HolderName = holderName;
    }

    public String getFineAmount() {
        return FineAmount;
    }

    public void setFineAmount(String fineAmount) {
        FineAmount = fineAmount;
    }

    public String getFineDate() {
        return FineDate;
    }

    public void setFineDate(String fineDate) {
        FineDate = fineDate;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getBookID() {
        return BookID;
    }

    public void setBookID(String bookID) {
        BookID = bookID;
    }

    public String getSecBookId() {
        return SecBookId;
    }

    public void setSecBookId(String secBookId) {
        SecBookId = secBookId;
    }
}
