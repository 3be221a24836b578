/*
 * Holds one logged SMS as four strings, covering its id, mobile number, message text and date,
 * each set and read through a plain accessor pair.
 */
package com.brireto.educationerp.POJO.Settings.Additional;

/**
 * One sent SMS of the SMS log.
 */
public class SMSLogSettingPOJO {

    private String SmSId;
    private String MobileNo;
    private String MessageContent;
    /**
     * MessageDate is kept as text with no parsing, so any ordering or formatting by date happens
     * outside this class.
     */
    private String MessageDate;

    public String getSmSId() {
        return SmSId;
    }

    public void setSmSId(String smSId) {
        SmSId = smSId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    public String getMessageDate() {
        return MessageDate;
    }

    public void setMessageDate(String messageDate) {
        MessageDate = messageDate;
    }
}
