/*
 * Holds one ticket row as eight text fields, and each getter returns exactly what its setter
 * stored, with no validation or conversion.
 */
package com.brireto.educationerp.POJO.Communication.HelpDesk;

/**
 * One help desk ticket of the assigned-tickets and my-tickets lists.
 */
public class AssignedTicketsMainPOJO {

    private String HelpDeskTicketId;
    private String HelpDeskSubjectId;
    /**
     * The field and its accessors keep the name CreatedDateime, so code that reads this timestamp
     * must call getCreatedDateime and setCreatedDateime. The value is a string and is not parsed
     * as a date.
     */
    private String CreatedDateime;
    private String SubjectName;
    /**
     * EmployeeId and UserFullName are separate fields, and nothing here keeps them consistent.
     */
    private String EmployeeId;
    private String Comment;
    /**
     * Status is raw text with no mapping to fixed values.
     */
    private String Status;
    private String UserFullName;

    public String getHelpDeskTicketId() {
        return HelpDeskTicketId;
    }

    public void setHelpDeskTicketId(String helpDeskTicketId) {
        HelpDeskTicketId = helpDeskTicketId;
    }

    public String getHelpDeskSubjectId() {
        return HelpDeskSubjectId;
    }

    public void setHelpDeskSubjectId(String helpDeskSubjectId) {
        HelpDeskSubjectId = helpDeskSubjectId;
    }

    public String getCreatedDateime() {
        return CreatedDateime;
    }

    public void setCreatedDateime(String createdDateime) {
        CreatedDateime = createdDateime;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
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

    public String getUserFullName() {
        return UserFullName;
    }

    public void setUserFullName(String userFullName) {
        UserFullName = userFullName;
    }
}
