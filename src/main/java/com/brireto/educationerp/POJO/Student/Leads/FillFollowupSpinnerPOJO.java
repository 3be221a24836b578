/*
 * Pairs a follow-up status label with a separate value string, both null until set; the setters
 * accept any text and do not relate one to the other.
 */
package com.brireto.educationerp.POJO.Student.Leads;

public class FillFollowupSpinnerPOJO {

    String FollowupStatus,FollowupValue;

    public String getFollowupStatus() {
        return FollowupStatus;
    }

    public void setFollowupStatus(String followupStatus) {
        FollowupStatus = followupStatus;
    }

    public String getFollowupValue() {
        return FollowupValue;
    }

    public void setFollowupValue(String followupValue) {
        FollowupValue = followupValue;
    }
}
