/*
 * Holds one response row as ten text fields. Each setter stores its argument as given and each
 * getter returns it unchanged, with no checks, so null and empty strings pass through.
 */
package com.brireto.educationerp.POJO.Communication.HelpDesk;

/**
 * One response in a help desk ticket's history.
 */
public class ResponseHelpDeskPOJO {

    /**
     * Each response carries its own copies of the ticket and subject ids, and nothing here checks
     * them against each other.
     */
    private String HelpDeskTicketId;
    private String HelpDeskSubjectId;
    /**
     * ResponseId and HelpDeskHistoryId are two separate id strings, and neither is derived from
     * the other.
     */
    private String ResponseId;
    private String ResponseMessage;
    /**
     * ResponseDateTime is kept as a string and is not parsed or formatted here.
     */
    private String ResponseDateTime;
    private String HelpDeskHistoryId;
    /**
     * EditFlag and DeleteFlag are text, not booleans, and are set independently, so callers
     * compare each string on its own.
     */
    private String EditFlag;
    private String DeleteFlag;
    /**
     * ImageURL is stored as given, with no URL check.
     */
    private String ImageURL;
    private String UserName;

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

    public String getResponseId() {
        return ResponseId;
    }

    public void setResponseId(String responseId) {
        ResponseId = responseId;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    public String getResponseDateTime() {
        return ResponseDateTime;
    }

    public void setResponseDateTime(String responseDateTime) {
        ResponseDateTime = responseDateTime;
    }

    public String getHelpDeskHistoryId() {
        return HelpDeskHistoryId;
    }

    public void setHelpDeskHistoryId(String helpDeskHistoryId) {
        HelpDeskHistoryId = helpDeskHistoryId;
    }

    public String getEditFlag() {
        return EditFlag;
    }

    public void setEditFlag(String editFlag) {
        EditFlag = editFlag;
    }

    public String getDeleteFlag() {
        return DeleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        DeleteFlag = deleteFlag;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
