/*
 * Holds a loan type's name, id and a free-text detail string; each value is set on its own through
 * its setter and stays null until then.
 */
package com.brireto.educationerp.POJO.Settings.Configuration;

public class LoanTypeMainPOJO {
    /**
     * These fields have no access modifier, so other classes in this package can read or change
     * them directly without going through the accessors.
     */
    String loantype_name, loantype_id,loandetail ;

    public String getLoandetail() {
        return loandetail;
    }

    public void setLoandetail(String loandetail) {
        this.loandetail = loandetail;
    }

    public String getLoantype_name() {
        return loantype_name;
    }

    public void setLoantype_name(String loantype_name) {
        this.loantype_name = loantype_name;
    }

    public String getLoantype_id() {
        return loantype_id;
    }

    public void setLoantype_id(String loantype_id) {
        this.loantype_id = loantype_id;
    }
}
