/*
 * Holds one employee loan row: employee, employee course and loan ids, the employee name, loan
 * type id and name, a display start date, the total amount, the monthly instalment and the period.
 * All are strings behind plain getters and setters, and no amount is computed here. A caller that
 * checks the instalment against the total and period must parse the three strings itself.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One employee loan row of the Employee Loan list.
 */
public class EmployeeLoanPOJO {

    private String EmployeeID;
    private String EmployeeCourseID;
    /**
     * Three ids sit side by side; the class keeps no link between them beyond holding them on one
     * object.
     */
    private String EmployeeLoanID;
    private String EmployeeName;
    private String LoanTypeID;
    private String LoanTypeName;
    /**
     * Only the display form of the start date is kept, so there is no separate raw date to parse
     * or sort on.
     */
    private String DisplayStartDate;
    /**
     * Text, so the figures must be parsed; for example, a total of "12000" and an instalment of
     * "1000" fit a period of "12" only if the caller divides 12000 by 1000, since nothing here
     * does it.
     */
    private String TotalAmount;
    private String MonthlyInstallment;
    private String Period;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getEmployeeCourseID() {
        return EmployeeCourseID;
    }

    public void setEmployeeCourseID(String employeeCourseID) {
        EmployeeCourseID = employeeCourseID;
    }

    public String getEmployeeLoanID() {
        return EmployeeLoanID;
    }

    public void setEmployeeLoanID(String employeeLoanID) {
        EmployeeLoanID = employeeLoanID;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getLoanTypeID() {
        return LoanTypeID;
    }

    public void setLoanTypeID(String loanTypeID) {
        LoanTypeID = loanTypeID;
    }

    public String getLoanTypeName() {
        return LoanTypeName;
    }

    public void setLoanTypeName(String loanTypeName) {
        LoanTypeName = loanTypeName;
    }

    public String getDisplayStartDate() {
        return DisplayStartDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        DisplayStartDate = displayStartDate;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getMonthlyInstallment() {
        return MonthlyInstallment;
    }

    public void setMonthlyInstallment(String monthlyInstallment) {
        MonthlyInstallment = monthlyInstallment;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        Period = period;
    }
}
