/*
 * Pairs an identifier string with a display-name string; each is stored and returned exactly as
 * given.
 */
package com.brireto.educationerp.POJO.HR.EmployeeMAnagement;

public class LeaveDurationSpinnerPOJO {

    String LeaveDurationID,DurationName;

    public String getLeaveDurationID() {
        return LeaveDurationID;
    }

    public void setLeaveDurationID(String leaveDurationID) {
        // Java is case-sensitive, so the lowercase parameter name lets this line assign the
        // capitalized field without this.
        LeaveDurationID = leaveDurationID;
    }

    public String getDurationName() {
        return DurationName;
    }

    public void setDurationName(String durationName) {
        DurationName = durationName;
    }
}
