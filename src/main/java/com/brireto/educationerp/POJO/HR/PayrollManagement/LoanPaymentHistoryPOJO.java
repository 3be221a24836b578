package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One payment of an employee loan's payment history.
 */
public class LoanPaymentHistoryPOJO {

    private String EmpyeLoanHistorId;
    private String PaidAmount;
    /**
     * The paid date is plain text, with accessors getPaidDAte and setPaidDAte.
     */
    private String PaidDAte;
    /**
     * TotalPaidAmount is stored, not computed, so nothing here keeps it equal to the running sum
     * of PaidAmount values.
     */
    private String TotalPaidAmount;

    public String getEmpyeLoanHistorId() {
        return EmpyeLoanHistorId;
    }

    public void setEmpyeLoanHistorId(String empyeLoanHistorId) {
        EmpyeLoanHistorId = empyeLoanHistorId;
    }

    public String getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        PaidAmount = paidAmount;
    }

    public String getPaidDAte() {
        return PaidDAte;
    }

    public void setPaidDAte(String paidDAte) {
        PaidDAte = paidDAte;
    }

    public String getTotalPaidAmount() {
        return TotalPaidAmount;
    }

    public void setTotalPaidAmount(String totalPaidAmount) {
        TotalPaidAmount = totalPaidAmount;
    }
}
