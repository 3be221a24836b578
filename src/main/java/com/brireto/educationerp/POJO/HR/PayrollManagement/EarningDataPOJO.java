package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One earning line of a salary slip: its title and amount.
 */
public class EarningDataPOJO {

    /**
     * Amount is text and is not parsed here, so callers convert it before any totals.
     */
    private String Amount;
    private String Title;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
