/*
 * Holds one notice as six text fields. Each setter stores its argument as given and each getter
 * returns it unchanged, so null or empty values pass through.
 */
package com.brireto.educationerp.POJO.Communication.DashboardManagement;

/**
 * One notice of the dashboard notice list.
 */
public class NoticeDataPOJO {

    /**
     * Every field is null until its setter is called.
     */
    private String NoticeId;
    private String Title;
    private String Description;
    private String UserTypeId;
    private String NoticeStatus;
    /**
     * ValidDate is a string that gets no date parsing or format check here, so comparing dates
     * needs parsing by the caller.
     */
    private String ValidDate;

    public String getNoticeId() {
        return NoticeId;
    }

    public void setNoticeId(String noticeId) {
        NoticeId = noticeId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getUserTypeId() {
        return UserTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        UserTypeId = userTypeId;
    }

    public String getNoticeStatus() {
        return NoticeStatus;
    }

    public void setNoticeStatus(String noticeStatus) {
        NoticeStatus = noticeStatus;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }
}
