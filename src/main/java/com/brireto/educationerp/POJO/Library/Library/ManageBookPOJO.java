/*
 * Holds one book's details in fourteen string fields: the book itself, its category, its cupboard
 * and shelf, its copy and capacity counts and its vendor. Each value is reached through its own
 * getter and setter, with no validation and no link between fields. A field that is never set
 * reads back as null.
 */
package com.brireto.educationerp.POJO.Library.Library;

/**
 * One book row of the Manage Books list.
 */
public class ManageBookPOJO {

    private String Author;
    private String BookID;
    private String BookName;
    private String BookCategoryID;
    private String SubTitle;
    private String ISBN_No;
    /**
     * The cupboard, shelf and category ids are set apart from their names, so nothing here keeps
     * an id in step with its name; changing one leaves the other as it was.
     */
    private String CupboardId;
    private String CupboardShelfID;
    /**
     * Copy and Capacity are held as text, so the class does no arithmetic and never compares them;
     * a caller must parse them first, and Integer.parseInt throws NumberFormatException on null or
     * non-digit text.
     */
    private String Copy;
    private String Capacity;
    private String CupboardNAme;
    private String CupboardShelfName;
    private String VendorName;
    private String BookCAtegoryNAme;

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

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

    public String getBookCategoryID() {
        return BookCategoryID;
    }

    public void setBookCategoryID(String bookCategoryID) {
        BookCategoryID = bookCategoryID;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getISBN_No() {
        return ISBN_No;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the value would
     * be assigned to the parameter and the field would stay null.
     */
    public void setISBN_No(String ISBN_No) {
        this.ISBN_No = ISBN_No;
    }

    public String getCupboardId() {
        return CupboardId;
    }

    public void setCupboardId(String cupboardId) {
        CupboardId = cupboardId;
    }

    public String getCupboardShelfID() {
        return CupboardShelfID;
    }

    public void setCupboardShelfID(String cupboardShelfID) {
        CupboardShelfID = cupboardShelfID;
    }

    public String getCopy() {
        return Copy;
    }

    public void setCopy(String copy) {
        Copy = copy;
    }

    public String getCapacity() {
        return Capacity;
    }

    public void setCapacity(String capacity) {
        Capacity = capacity;
    }

    public String getCupboardNAme() {
        return CupboardNAme;
    }

    public void setCupboardNAme(String cupboardNAme) {
        CupboardNAme = cupboardNAme;
    }

    public String getCupboardShelfName() {
        return CupboardShelfName;
    }

    public void setCupboardShelfName(String cupboardShelfName) {
        CupboardShelfName = cupboardShelfName;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getBookCAtegoryNAme() {
        return BookCAtegoryNAme;
    }

    public void setBookCAtegoryNAme(String bookCAtegoryNAme) {
        BookCAtegoryNAme = bookCAtegoryNAme;
    }
}
