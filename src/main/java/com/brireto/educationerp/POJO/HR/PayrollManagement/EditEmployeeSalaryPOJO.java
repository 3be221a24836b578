/*
 * Carries one salary head row for editing: an assignment id, a percentage and what it is a
 * percentage of, the head's id, category and name, the head type, the offered salary and a fixed
 * amount. All are strings with plain accessors, and the class computes nothing. A percentage and a
 * fixed amount can both be set at once; deciding which one applies is left to the caller.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One salary head row of an employee's salary being edited.
 */
public class EditEmployeeSalaryPOJO {

    private String AssignId;
    /**
     * Text, so a value such as "12.5" must be parsed before use; for example, 12.5 percent of a
     * 20000 base gives 2500, but only once the caller does that arithmetic.
     */
    private String Percentage;
    private String PercentageOf;
    private String SalaryheadID;
    private String SalaryHeadCategory;
    private String SalaryHEadName;
    private String HeadType;
    /**
     * Kept on each row object on its own; changing it on one row does not touch any other row.
     */
    private String Offersalary;
    /**
     * Held beside Percentage with no rule linking the two; both are null on a row whose setters
     * have not run.
     */
    private String FixedAmount;

    public String getAssignId() {
        return AssignId;
    }

    public void setAssignId(String assignId) {
        AssignId = assignId;
    }

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }

    public String getPercentageOf() {
        return PercentageOf;
    }

    public void setPercentageOf(String percentageOf) {
        PercentageOf = percentageOf;
    }

    public String getSalaryheadID() {
        return SalaryheadID;
    }

    public void setSalaryheadID(String salaryheadID) {
        SalaryheadID = salaryheadID;
    }

    public String getSalaryHeadCategory() {
        return SalaryHeadCategory;
    }

    public void setSalaryHeadCategory(String salaryHeadCategory) {
        SalaryHeadCategory = salaryHeadCategory;
    }

    public String getSalaryHEadName() {
        return SalaryHEadName;
    }

    public void setSalaryHEadName(String salaryHEadName) {
        SalaryHEadName = salaryHEadName;
    }

    public String getHeadType() {
        return HeadType;
    }

    public void setHeadType(String headType) {
        HeadType = headType;
    }

    public String getOffersalary() {
        return Offersalary;
    }

    public void setOffersalary(String offersalary) {
        Offersalary = offersalary;
    }

    public String getFixedAmount() {
        return FixedAmount;
    }

    public void setFixedAmount(String fixedAmount) {
        FixedAmount = fixedAmount;
    }
}
