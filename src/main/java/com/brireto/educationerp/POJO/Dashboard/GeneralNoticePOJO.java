/*
 * Holds noticeDate, Title, Description and userType as text, and each getter and setter stores and
 * returns its value unchanged.
 */
package com.brireto.educationerp.POJO.Dashboard;

public class GeneralNoticePOJO {

    /**
     * All four start null, and noticeDate is plain text, so no date format or ordering is
     * enforced.
     */
    String noticeDate,Title,Description,userType;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

}
