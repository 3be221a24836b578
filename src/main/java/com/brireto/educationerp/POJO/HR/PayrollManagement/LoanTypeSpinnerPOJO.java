package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * Id, name and detail of one loan type, an entry of the loan type spinner.
 */
public class LoanTypeSpinnerPOJO {

    /**
     * The accessors follow the field spelling: getLoanTYpeID and getLoanTYpeDetail, but
     * getLoanTypeName. All three fields start null.
     */
    private String LoanTYpeID;
    private String LoanTypeName;
    private String LoanTYpeDetail;

    public String getLoanTYpeID() {
        return LoanTYpeID;
    }

    public void setLoanTYpeID(String loanTYpeID) {
        LoanTYpeID = loanTYpeID;
    }

    public String getLoanTypeName() {
        return LoanTypeName;
    }

    public void setLoanTypeName(String loanTypeName) {
        LoanTypeName = loanTypeName;
    }

    public String getLoanTYpeDetail() {
        return LoanTYpeDetail;
    }

    public void setLoanTYpeDetail(String loanTYpeDetail) {
        LoanTYpeDetail = loanTYpeDetail;
    }
}
