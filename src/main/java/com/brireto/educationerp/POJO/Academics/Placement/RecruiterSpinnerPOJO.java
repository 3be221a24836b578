package com.brireto.educationerp.POJO.Academics.Placement;

/**
 * Id and name of one recruiter, an entry of the recruiter list.
 */
public class RecruiterSpinnerPOJO {

    /**
     * Both fields start null until set; no check ties RecruiterID to RecruiterName, and neither is
     * validated.
     */
    private String RecruiterID;
    private String RecruiterName;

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
}
