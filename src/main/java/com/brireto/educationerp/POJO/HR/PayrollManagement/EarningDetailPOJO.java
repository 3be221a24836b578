package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One salary head and its fixed amount, shown with a provident fund enquiry.
 */
public class EarningDetailPOJO {

    private String SalaryHeadName;
    /**
     * FixedAmount is a String stored as given, so an empty or non-numeric value is kept unchanged.
     */
    private String FixedAmount;

    public String getSalaryHeadName() {
        return SalaryHeadName;
    }

    public void setSalaryHeadName(String salaryHeadName) {
        SalaryHeadName = salaryHeadName;
    }

    public String getFixedAmount() {
        return FixedAmount;
    }

    public void setFixedAmount(String fixedAmount) {
        FixedAmount = fixedAmount;
    }
}
