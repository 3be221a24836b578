/*
 * Carries seven text fields of one recruiter row. The setters store values and the getters read
 * them back with no parsing, trimming or checks, so any value passes through as given, including
 * null or an empty string.
 */
package com.brireto.educationerp.POJO.Academics.Placement;

/**
 * One recruiter row of the Recruiter list.
 */
public class RecruiterMainPOJO {

    /**
     * Every field is null until its setter runs, so a reader of a partly filled row gets null for
     * the parts that were never set.
     */
    private String RecruiterID;
    private String RecruiterName;
    private String PhoneNumber;
    private String EmailId;
    private String Website;
    private String Address;
    /**
     * Status is kept as raw text, and nothing here maps it to a fixed set of values.
     */
    private String Status;

    public String getRecruiterID() {
        return RecruiterID;
    }

    public void setRecruiterID(String recruiterID) {
        RecruiterID = recruiterID;
    }

    public String getRecruiterName() {
        return RecruiterName;
    }

    public void setRecruiterName(String recruiterName) {
        RecruiterName = recruiterName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
