/*
 * Carries a fee head ID and a fee head name as strings, read and written through plain accessors
 * that store values unchecked, null included.
 */
package com.brireto.educationerp.POJO.Administration.Fees;

public class FeesHeadSpinnerPOJO
{
    String FeesHeadId;
    String FeesHeadName;

    public String getFeesHeadId() {
        return FeesHeadId;
    }

    public void setFeesHeadId(String feesHeadId) {
        FeesHeadId = feesHeadId;
    }

    public String getFeesHeadName() {
        return FeesHeadName;
    }

    public void setFeesHeadName(String feesHeadName) {
        FeesHeadName = feesHeadName;
    }
}
