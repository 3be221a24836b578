/*
 * Bundles an employee's ID, number, name, contact details, date of birth and gender with a tax
 * type and status, all kept as Strings behind plain getters and setters.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

public class TaxInvestmentPOJO {

    String EmployeeId;
    String EmployeeNo;
    String EmployeeName;
    String TaxType;
    /**
     * Status and TaxType accept any text; no allowed values are enforced here.
     */
    String Status;
    String DOB;
    /**
     * Mobile and Email are stored as given, with no format check, so empty or malformed input
     * passes through unchanged.
     */
    String Mobile;
    String Email;
    String Gender;

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDOB() {
        return DOB;
    }

    /**
     * The parameter shares the field's name, hence the this qualifier.
     */
    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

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

    public String getTaxType() {
        return TaxType;
    }

    public void setTaxType(String taxType) {
        TaxType = taxType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
