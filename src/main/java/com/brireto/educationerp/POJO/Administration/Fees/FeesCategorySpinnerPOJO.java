/*
 * Holds a fee category ID and name as two strings, each set and read directly. Nothing ties the
 * name to the ID, so a caller may set one without the other.
 */
package com.brireto.educationerp.POJO.Administration.Fees;

public class FeesCategorySpinnerPOJO
{
    String FeesCategoryId;
    String FeesCAtegoryName;

    public String getFeesCategoryId() {
        return FeesCategoryId;
    }

    public void setFeesCategoryId(String feesCategoryId) {
        FeesCategoryId = feesCategoryId;
    }

    public String getFeesCAtegoryName() {
        return FeesCAtegoryName;
    }

    public void setFeesCAtegoryName(String feesCAtegoryName) {
        FeesCAtegoryName = feesCAtegoryName;
    }
}
