/*
 * Holds one employee's provident fund row: employee id, number and full name, a fund id and type,
 * and the employee and organisation shares, all strings with plain accessors.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One employee row of the provident fund list.
 */
public class ProvidentFundPOJO {

    private String EmployeeID;
    private String EmployeeNo;
    private String EmployeeFullNAme;
    private String PFID;
    private String PFTYPE;
    /**
     * Both shares are text, so a total contribution needs both parsed: "1800" and "1800" give 3600
     * when added as numbers, but joining the strings gives "18001800".
     */
    private String EmployeeShare;
    private String OraganizationShare;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getEmployeeFullNAme() {
        return EmployeeFullNAme;
    }

    public void setEmployeeFullNAme(String employeeFullNAme) {
        EmployeeFullNAme = employeeFullNAme;
    }

    public String getPFID() {
        return PFID;
    }

    public void setPFID(String PFID) {
        // The parameter has the same name as the field, so this. is needed; without it the
        // parameter would be assigned to itself and the field would stay null. setPFTYPE below
        // relies on the same rule.
        this.PFID = PFID;
    }

    public String getPFTYPE() {
        return PFTYPE;
    }

    public void setPFTYPE(String PFTYPE) {
        this.PFTYPE = PFTYPE;
    }

    public String getEmployeeShare() {
        return EmployeeShare;
    }

    public void setEmployeeShare(String employeeShare) {
        EmployeeShare = employeeShare;
    }

    public String getOraganizationShare() {
        return OraganizationShare;
    }

    public void setOraganizationShare(String oraganizationShare) {
        OraganizationShare = oraganizationShare;
    }
}
