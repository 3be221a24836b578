/*
 * Holds one issued book in seventeen string fields. The fields cover the issue record and its
 * holder, the issue and due dates, the book's details, a day difference, a display duration and a
 * fine id. Each field is set and read through its own accessor pair, with no parsing, so dates and
 * counts stay exactly as the caller gave them.
 */
package com.brireto.educationerp.POJO.Library.Library;

/**
 * One issued book row of the Return / Renew list.
 */
public class ReturnRenewPOJO {

    /**
     * BookID and SecBookID are two separate fields and are set independently; nothing here ties
     * one to the other.
     */
    private String BookIssueId;
    private String BookID;
    private String SecBookID;
    /**
     * HolderType, HolderId and HolderName are each set on their own, so a caller changing the
     * holder has to update all three together.
     */
    private String HolderType;
    private String HolderId;
    private String EmployeeStatus;
    private String HolderName;
    /**
     * IssueDate and DueDate are plain text, so this class never compares them; as strings they
     * follow date order only when the text is year-first, and day-first text would sort the 2nd of
     * a later month before the 15th of an earlier one.
     */
    private String IssueDate;
    private String DueDate;
    private String BookName;
    private String ISBNNO;
    private String Author;
    private String BookCategoryName;
    /**
     * DayDiff is text and has to be parsed before any arithmetic; Integer.parseInt throws
     * NumberFormatException on null, empty or non-numeric text.
     */
    private String DayDiff;
    private String DisplayDuration;
    private String BookCodeName;
    private String FineID;

    public String getBookIssueId() {
        return BookIssueId;
    }

    public void setBookIssueId(String bookIssueId) {
        BookIssueId = bookIssueId;
    }

    public String getBookID() {
        return BookID;
    }

    public void setBookID(String bookID) {
        BookID = bookID;
    }

    public String getSecBookID() {
        return SecBookID;
    }

    public void setSecBookID(String secBookID) {
        SecBookID = secBookID;
    }

    public String getHolderType() {
        return HolderType;
    }

    public void setHolderType(String holderType) {
        HolderType = holderType;
    }

    public String getHolderId() {
        return HolderId;
    }

    public void setHolderId(String holderId) {
        HolderId = holderId;
    }

    public String getEmployeeStatus() {
        return EmployeeStatus;
    }

    public void setEmployeeStatus(String employeeStatus) {
        EmployeeStatus = employeeStatus;
    }

    public String getHolderName() {
        return HolderName;
    }

    public void setHolderName(String holderName) {
        HolderName = holderName;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public String getISBNNO() {
        return ISBNNO;
    }

    /**
     * The parameter shadows the field, so this. is required; without it the assignment would be
     * lost.
     */
    public void setISBNNO(String ISBNNO) {
        this.ISBNNO = ISBNNO;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getBookCategoryName() {
        return BookCategoryName;
    }

    public void setBookCategoryName(String bookCategoryName) {
        BookCategoryName = bookCategoryName;
    }

    public String getDayDiff() {
        return DayDiff;
    }

    public void setDayDiff(String dayDiff) {
        DayDiff = dayDiff;
    }

    public String getDisplayDuration() {
        return DisplayDuration;
    }

    public void setDisplayDuration(String displayDuration) {
        DisplayDuration = displayDuration;
    }

    public String getBookCodeName() {
        return BookCodeName;
    }

    public void setBookCodeName(String bookCodeName) {
        BookCodeName = bookCodeName;
    }

    public String getFineID() {
        return FineID;
    }

    public void setFineID(String fineID) {
        FineID = fineID;
    }
}
