/*
 * Describes one fee detail line: its ID, the owning fee category ID, the fee head name, a detail
 * name, a description and an amount. Every field is a string behind a plain getter and setter, so
 * the amount must be parsed before any totals are computed.
 */
package com.brireto.educationerp.POJO.Administration.Fees;

public class ViewFeesDetailPOJO
{
    String FeesDetailId;
    String FeesCAtegoryId;
    String FeesHeadName;
    String Description;
    /**
     * An unset amount is null, not zero, so summing these rows needs a null check as well as a
     * parse.
     */
    String FeesAmount;
    String FeesDetailNAme;

    public String getFeesDetailId() {
        return FeesDetailId;
    }

    public void setFeesDetailId(String feesDetailId) {
        FeesDetailId = feesDetailId;
    }

    public String getFeesCAtegoryId() {
        return FeesCAtegoryId;
    }

    public void setFeesCAtegoryId(String feesCAtegoryId) {
        FeesCAtegoryId = feesCAtegoryId;
    }

    public String getFeesHeadName() {
        return FeesHeadName;
    }

    public void setFeesHeadName(String feesHeadName) {
        FeesHeadName = feesHeadName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getFeesAmount() {
        return FeesAmount;
    }

    public void setFeesAmount(String feesAmount) {
        FeesAmount = feesAmount;
    }

    public String getFeesDetailNAme() {
        return FeesDetailNAme;
    }

    public void setFeesDetailNAme(String feesDetailNAme) {
        FeesDetailNAme = feesDetailNAme;
    }
}
