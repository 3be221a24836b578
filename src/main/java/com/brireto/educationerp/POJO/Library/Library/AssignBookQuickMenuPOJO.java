/*
 * Holds one issued-book row: book name, type and ISBN, the holder's name and type, the issue and
 * due dates, and a duration, all as Strings with plain accessors.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class AssignBookQuickMenuPOJO {
    String BookName;
    String BookType;
    String ISBN_No;
    String Holder_Name;
    String Holder_Type;
    /**
     * Issue_Date, Due_Date and Duration are stored independently as text; the class never computes
     * Duration from the two dates, so a caller must keep them consistent.
     */
    String Issue_Date;
    String Due_Date;
    String Duration;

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

    public String getISBN_No() {
        return ISBN_No;
    }

    /**
     * The this qualifier is needed because the parameter name matches the field.
     */
    public void setISBN_No(String ISBN_No) {
        this.ISBN_No = ISBN_No;
    }

    public String getHolder_Name() {
        return Holder_Name;
    }

    public void setHolder_Name(String holder_Name) {
        Holder_Name = holder_Name;
    }

    public String getHolder_Type() {
        return Holder_Type;
    }

    public void setHolder_Type(String holder_Type) {
        Holder_Type = holder_Type;
    }

    public String getIssue_Date() {
        return Issue_Date;
    }

    public void setIssue_Date(String issue_Date) {
        Issue_Date = issue_Date;
    }

    public String getDue_Date() {
        return Due_Date;
    }

    public void setDue_Date(String due_Date) {
        Due_Date = due_Date;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }
}
