/*
 * Holds one book search result in seven string fields, covering the id, name, category id and
 * name, ISBN, author and availability. Each field is set and read through its own accessor pair,
 * with no checks or derived values.
 */
package com.brireto.educationerp.POJO.Library.Library;

/**
 * One book row of the book search list.
 */
public class SearchBookListPOJO {

    private String BookID;
    private String BookNAme;
    private String BookCategoryID;
    private String BookCategoryName;
    private String ISBNNO;
    private String AuthorName;
    /**
     * Available is kept as text, not a boolean or a count, so any test on it is a string
     * comparison or a parse done by the caller.
     */
    private String Available;

    public String getBookID() {
        return BookID;
    }

    public void setBookID(String bookID) {
        BookID = bookID;
    }

    public String getBookNAme() {
        return BookNAme;
    }

    public void setBookNAme(String bookNAme) {
        BookNAme = bookNAme;
    }

    public String getBookCategoryID() {
        return BookCategoryID;
    }

    public void setBookCategoryID(String bookCategoryID) {
        BookCategoryID = bookCategoryID;
    }

    public String getBookCategoryName() {
        return BookCategoryName;
    }

    public void setBookCategoryName(String bookCategoryName) {
        BookCategoryName = bookCategoryName;
    }

    public String getISBNNO() {
        return ISBNNO;
    }

    /**
     * this. is needed because the parameter has the same name as the field.
     */
    public void setISBNNO(String ISBNNO) {
        this.ISBNNO = ISBNNO;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        Available = available;
    }
}
