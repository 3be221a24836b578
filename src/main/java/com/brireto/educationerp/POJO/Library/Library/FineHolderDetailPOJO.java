/*
 * Combines a book issue's details (issue ID, holder type and name, full name, issue and due dates,
 * duration, book name and code name, employee status) with a DisplayErrorMsg, all as Strings with
 * plain getters and setters.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class FineHolderDetailPOJO {
    /**
     * DisplayErrorMsg sits in the same object as the data, so one instance can carry a message
     * instead of, or alongside, issue details; the class never sets it itself.
     */
    String DisplayErrorMsg;
    String BookIssueId;
    String HolderType;
    /**
     * HolderName and FullName are separate fields with no link between them; each is set
     * independently, and either may stay null.
     */
    String HolderName;
    /**
     * IssueDate, DueDate and Duration are independent text values; Duration is not computed from
     * the dates here.
     */
    String IssueDate;
    String DueDate;
    String Duration;
    String FullName;
    String BookName;
    String BookCodeName;
    String EmployeeStatus;


    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }

    public String getBookCodeName() {
        return BookCodeName;
    }

    public void setBookCodeName(String bookCodeName) {
        BookCodeName = bookCodeName;
    }

    public String getEmployeeStatus() {
        return EmployeeStatus;
    }

    public void setEmployeeStatus(String employeeStatus) {
        EmployeeStatus = employeeStatus;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getDisplayErrorMsg() {
        return DisplayErrorMsg;
    }

    public void setDisplayErrorMsg(String displayErrorMsg) {
        DisplayErrorMsg = displayErrorMsg;
    }

    public String getBookIssueId() {
        return BookIssueId;
    }

    public void setBookIssueId(String bookIssueId) {
        BookIssueId = bookIssueId;
    }

    public String getHolderType() {
        return HolderType;
    }

    public void setHolderType(String holderType) {
        HolderType = holderType;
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

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }
}
