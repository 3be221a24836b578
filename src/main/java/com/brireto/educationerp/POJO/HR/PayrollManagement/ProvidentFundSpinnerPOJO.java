package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * Id and name of one provident fund, an entry of the fund spinner.
 */
public class ProvidentFundSpinnerPOJO {

    /**
     * Both values start out null and are kept as text. The id is not parsed or checked here.
     */
    private String FundID;
    private String FundName;

    public String getFundID() {
        return FundID;
    }

    public void setFundID(String fundID) {
        FundID = fundID;
    }

    public String getFundName() {
        return FundName;
    }

    public void setFundName(String fundName) {
        FundName = fundName;
    }
}
