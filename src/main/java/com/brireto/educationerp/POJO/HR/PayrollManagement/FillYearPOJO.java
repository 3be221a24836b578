package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One year of the salary year spinner.
 */
public class FillYearPOJO {

    /**
     * The year is held as text, and no range or format is checked.
     */
    private String SalaryYear;

    public String getSalaryYear() {
        return SalaryYear;
    }

    public void setSalaryYear(String salaryYear) {
        SalaryYear = salaryYear;
    }
}
