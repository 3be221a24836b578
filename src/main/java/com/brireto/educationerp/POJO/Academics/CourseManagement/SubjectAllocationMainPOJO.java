/*
 * Holds nine Strings, from SubjectAllocationId to BatchId, each read and written through its own
 * getter and setter with no checks. No value is derived from another.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class SubjectAllocationMainPOJO {
    /**
     * Ids and names are independent: setting SubjectId leaves SubjectNAme null until it is set
     * too. AcademicName and SectionID have no matching partner field here.
     */
    String SubjectAllocationId, EmployeeId, SubjectId, BatchNAme,SectionID,AcademicName, SubjectNAme, EmployeeName, BatchId;

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getSubjectAllocationId() {
        return SubjectAllocationId;
    }

    public void setSubjectAllocationId(String subjectAllocationId) {
        SubjectAllocationId = subjectAllocationId;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    /**
     * Accessor names copy the field spelling, so callers use getBatchNAme and getSubjectNAme with
     * the capital A.
     */
    public String getBatchNAme() {
        return BatchNAme;
    }

    public void setBatchNAme(String batchNAme) {
        BatchNAme = batchNAme;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }

    public String getSubjectNAme() {
        return SubjectNAme;
    }

    public void setSubjectNAme(String subjectNAme) {
        SubjectNAme = subjectNAme;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }
}
