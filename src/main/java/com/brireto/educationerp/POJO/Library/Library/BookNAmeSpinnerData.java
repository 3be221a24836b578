package com.brireto.educationerp.POJO.Library.Library;

/**
 * Id and name of one book, an entry of a book name spinner.
 */
public class BookNAmeSpinnerData {

    /**
     * Id and name are kept as given text and start out null. Nothing here ties the id to the name.
     */
    private String BookID;
    private String BookName;

    public String getBookID() {
        return BookID;
    }

    public void setBookID(String bookID) {
        BookID = bookID;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }
}
