/*
 * Holds one reporting-relationship row as text: the reporting record, department and employee
 * identifiers, and the employee's number, name, designation and mobile number. It also holds the
 * reporting manager's name and designation. Every field is a String that is null until set, and
 * each accessor reads or writes one field with no validation or conversion.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class LeaveReporingMainPOJO {
    /**
     * ReportingEmpID and EmployeeID are independent strings, and nothing links them to the name or
     * designation fields. A caller changing either person must update that person's matching
     * fields too.
     */
    String ReportingID,DepartmentID,ReportingEmpID,EmployeeID,EmployeeNo,EmployeeName,DesignationName,ReportingManagerName,MobileNo,
    ManagerDesignationNAme,ManagerDesignationID;

    public String getReportingID() {
        return ReportingID;
    }

    public void setReportingID(String reportingID) {
        ReportingID = reportingID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getReportingEmpID() {
        return ReportingEmpID;
    }

    public void setReportingEmpID(String reportingEmpID) {
        ReportingEmpID = reportingEmpID;
    }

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

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    public void setDesignationName(String designationName) {
        DesignationName = designationName;
    }

    public String getReportingManagerName() {
        return ReportingManagerName;
    }

    public void setReportingManagerName(String reportingManagerName) {
        ReportingManagerName = reportingManagerName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getManagerDesignationNAme() {
        return ManagerDesignationNAme;
    }

    public void setManagerDesignationNAme(String managerDesignationNAme) {
        ManagerDesignationNAme = managerDesignationNAme;
    }

    /**
     * The manager's designation ID and name are stored separately, so setting one leaves the other
     * unchanged.
     */
    public String getManagerDesignationID() {
        return ManagerDesignationID;
    }

    public void setManagerDesignationID(String managerDesignationID) {
        ManagerDesignationID = managerDesignationID;
    }

    /**
     * Leaves every field null, so a getter called before its setter returns null.
     */
    public LeaveReporingMainPOJO() {
    }
}
