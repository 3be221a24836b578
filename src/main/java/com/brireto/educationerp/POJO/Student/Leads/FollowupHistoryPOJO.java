/*
 * Holds one follow-up record as five strings: its own ID, an enquiry ID, a date-time, a remark and
 * a status. The date-time is kept as raw text, so ordering records by it needs parsing by the
 * caller. All fields start null, and the setters store values without checks.
 */
package com.brireto.educationerp.POJO.Student.Leads;

public class FollowupHistoryPOJO {

    String FollowupDateTIme,Remark,FollowupID,FollowupStatus,EnquiryID;

    public String getFollowupID() {
        return FollowupID;
    }

    public void setFollowupID(String followupID) {
        FollowupID = followupID;
    }

    public String getEnquiryID() {
        return EnquiryID;
    }

    public void setEnquiryID(String enquiryID) {
        EnquiryID = enquiryID;
    }

    public String getFollowupDateTIme() {
        return FollowupDateTIme;
    }

    public void setFollowupDateTIme(String followupDateTIme) {
        FollowupDateTIme = followupDateTIme;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getFollowupStatus() {
        return FollowupStatus;
    }

    public void setFollowupStatus(String followupStatus) {
        FollowupStatus = followupStatus;
    }
}
