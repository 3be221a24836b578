/*
 * Holds one message row as four text fields. The setters store them and the getters return them
 * unchanged, with no validation.
 */
package com.brireto.educationerp.POJO.Communication.DashboardManagement;

/**
 * One message of the day row.
 */
public class MessagDayPOJO {

    private String Detail;
    private String MessageId;
    private String UserType;
    /**
     * MessageStatus and UserType are raw strings, and no mapping of them to fixed values is done
     * here.
     */
    private String MessageStatus;

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getMessageStatus() {
        return MessageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        MessageStatus = messageStatus;
    }
}
