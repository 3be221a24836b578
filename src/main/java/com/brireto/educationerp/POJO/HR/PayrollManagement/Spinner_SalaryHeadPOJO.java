/*
 * Holds a salary head ID and its name as two Strings with plain accessors; there is no validation,
 * and both stay null until the setters are called.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

public class Spinner_SalaryHeadPOJO {
    String SalaryHeadId;
    String SalaryHeadName;

    public String getSalaryHeadId() {
        return SalaryHeadId;
    }

    public void setSalaryHeadId(String salaryHeadId) {
        SalaryHeadId = salaryHeadId;
    }

    public String getSalaryHeadName() {
        return SalaryHeadName;
    }

    public void setSalaryHeadName(String salaryHeadName) {
        SalaryHeadName = salaryHeadName;
    }
}
