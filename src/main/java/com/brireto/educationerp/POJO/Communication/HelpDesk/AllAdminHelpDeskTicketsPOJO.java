/*
 * Holds one ticket row as eight text fields. Each setter stores its argument as given and each
 * getter returns it unchanged, so null and empty strings pass through; a new instance has every
 * field null.
 */
package com.brireto.educationerp.POJO.Communication.HelpDesk;

/**
 * One help desk ticket in the admin's list of all tickets.
 */
public class AllAdminHelpDeskTicketsPOJO {

    private String UserName;
    private String TicketID;
    /**
     * SubjectId and SubjectName are stored side by side, and nothing here checks that they belong
     * together.
     */
    private String SubjectId;
    /**
     * CreatedDateTime and Displaycreateddatetimeddmmyyyy are independent strings: setting one does
     * not derive or update the other, and neither is parsed as a date.
     */
    private String CreatedDateTime;
    private String SubjectName;
    private String Comment;
    /**
     * Status is raw text with no mapping to fixed values.
     */
    private String Status;
    private String Displaycreateddatetimeddmmyyyy;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTicketID() {
        return TicketID;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getCreatedDateTime() {
        return CreatedDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        CreatedDateTime = createdDateTime;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDisplaycreateddatetimeddmmyyyy() {
        return Displaycreateddatetimeddmmyyyy;
    }

    public void setDisplaycreateddatetimeddmmyyyy(String displaycreateddatetimeddmmyyyy) {
        Displaycreateddatetimeddmmyyyy = displaycreateddatetimeddmmyyyy;
    }
}
