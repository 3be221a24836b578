/*
 * Holds one book-list row: book ID and name, category ID and name, author, ISBNNO, availability
 * and subtitle, each a String with a plain getter and setter.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class IssueBookListPOJO {
    String BookID;
    String BookName;
    String BookCategoryId;
    String BookCategoryName;
    String AuthorName;
    String ISBNNO;
    /**
     * Available is text rather than a number or boolean, so a caller must parse it before
     * comparing; for example, "0" and "00" are different Strings even though both read as zero.
     */
    String Available;
    String SubTitle;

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

    public String getBookCategoryId() {
        return BookCategoryId;
    }

    public void setBookCategoryId(String bookCategoryId) {
        BookCategoryId = bookCategoryId;
    }

    public String getBookCategoryName() {
        return BookCategoryName;
    }

    public void setBookCategoryName(String bookCategoryName) {
        BookCategoryName = bookCategoryName;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public String getISBNNO() {
        return ISBNNO;
    }

    /**
     * The this qualifier resolves the parameter that shares the field's name.
     */
    public void setISBNNO(String ISBNNO) {
        this.ISBNNO = ISBNNO;
    }

    public String getAvailable() {
        return Available;
    }

    public void setAvailable(String available) {
        Available = available;
    }
}
