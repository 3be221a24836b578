/*
 * Keeps an employee's number, name, mobile number and offered salary as text, plus a check flag;
 * the accessors read and write the fields directly.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One employee row of the assigned salary head list, with its check state.
 */
public class AssignedSalaryHeadEmployeePOJO {

    private String EmployeeNo;
    private String EmployeeName;
    private String MobileNo;
    /**
     * Text rather than a number, so any sum over checked rows must parse it; a null or non-numeric
     * value fails at that parse, not here.
     */
    private String OfferSalary;
    /**
     * Defaults to false; the isChecked and setChecked pair follows the JavaBeans boolean style for
     * a property named checked.
     */
    private boolean isChecked;

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getOfferSalary() {
        return OfferSalary;
    }

    public void setOfferSalary(String offerSalary) {
        OfferSalary = offerSalary;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
