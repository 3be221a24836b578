/*
 * Holds a deduction's title and amount as two strings, read and written through plain accessors.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One deduction line of a salary slip: its title and amount.
 */
public class DeductionDataPOJO {

    /**
     * Text, not a number; totalling deductions needs each value parsed, and one never set stays
     * null.
     */
    private String Amount_deduction;
    private String Title_deduction;

    public String getAmount_deduction() {
        return Amount_deduction;
    }

    public void setAmount_deduction(String amount_deduction) {
        Amount_deduction = amount_deduction;
    }

    public String getTitle_deduction() {
        return Title_deduction;
    }

    public void setTitle_deduction(String title_deduction) {
        Title_deduction = title_deduction;
    }
}
