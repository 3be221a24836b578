/*
 * Holds one row of thirteen text values: a TemplateId; the employee fields EmployeeNo,
 * EmployeeName, Department and email; a status and a submissionDate; the upper-case ACADEMICNAME,
 * BATCHNAME, COURSENAME and SECTIONNAME; and TITLE and DISPLAYSENDDATE. Each setter stores its
 * String unchanged and each getter returns it, with no checks or conversion.
 */
package com.brireto.educationerp.POJO.Document.ManageDocs;

public class SearchManageEmployeeDocMAinPOJO {

    /**
     * All start null. submissionDate and DISPLAYSENDDATE are text, so no date format or ordering
     * is enforced, and status is not checked against a fixed set.
     */
    String TemplateId,EmployeeNo,EmployeeName,Department,email,status,submissionDate,
          ACADEMICNAME,BATCHNAME,COURSENAME,SECTIONNAME,TITLE,DISPLAYSENDDATE;

    /**
     * Upper-case fields keep upper-case accessor names such as getTITLE, while email and status
     * use lower camel case.
     */
    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getDISPLAYSENDDATE() {
        return DISPLAYSENDDATE;
    }

    public void setDISPLAYSENDDATE(String DISPLAYSENDDATE) {
        this.DISPLAYSENDDATE = DISPLAYSENDDATE;
    }

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String templateId) {
        TemplateId = templateId;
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

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    /**
     * These four names are plain Strings with no id fields beside them.
     */
    public String getACADEMICNAME() {
        return ACADEMICNAME;
    }

    public void setACADEMICNAME(String ACADEMICNAME) {
        this.ACADEMICNAME = ACADEMICNAME;
    }

    public String getBATCHNAME() {
        return BATCHNAME;
    }

    public void setBATCHNAME(String BATCHNAME) {
        this.BATCHNAME = BATCHNAME;
    }

    public String getCOURSENAME() {
        return COURSENAME;
    }

    public void setCOURSENAME(String COURSENAME) {
        this.COURSENAME = COURSENAME;
    }

    public String getSECTIONNAME() {
        return SECTIONNAME;
    }

    public void setSECTIONNAME(String SECTIONNAME) {
        this.SECTIONNAME = SECTIONNAME;
    }
}
