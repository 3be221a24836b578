/*
 * Describes one installment: its ID, date and amount, a pay flag, and the assignment and student
 * IDs it belongs to. All six fields are strings with direct accessors. The installment ID and date
 * setters assign through this because their parameters share the fields' names.
 */
package com.brireto.educationerp.POJO.Administration.Fees;

public class InstallmentPOJO
{
    String INstallmentId;
    String INstallmentDate;
    String Amount;
    /**
     * The pay flag is a string, not a boolean, so it starts as null and carries whatever value the
     * caller sets.
     */
    String PayInstallmentFlag;
    String AssignId;
    String StudentId;

    public String getINstallmentId() {
        return INstallmentId;
    }

    public void setINstallmentId(String INstallmentId) {
        this.INstallmentId = INstallmentId;
    }

    public String getINstallmentDate() {
        return INstallmentDate;
    }

    public void setINstallmentDate(String INstallmentDate) {
        this.INstallmentDate = INstallmentDate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPayInstallmentFlag() {
        return PayInstallmentFlag;
    }

    public void setPayInstallmentFlag(String payInstallmentFlag) {
        PayInstallmentFlag = payInstallmentFlag;
    }

    public String getAssignId() {
        return AssignId;
    }

    public void setAssignId(String assignId) {
        AssignId = assignId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }
}
