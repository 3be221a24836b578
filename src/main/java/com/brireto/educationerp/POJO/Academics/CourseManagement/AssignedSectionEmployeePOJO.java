/*
 * Holds twenty-two String fields, each with one getter and one setter that only store and return
 * the reference. Several names appear twice in different case: ENTITYID and EntityId, SUBJECTID
 * and SubjectId, SECTIONID and SectionID, BATCHID and BatchId, and ACADEMICID and AcademicID. Each
 * such pair is two independent fields. A value written through one member's setter is never
 * visible through the other member's getter, so the code that fills this object and the code that
 * reads it must use the same accessor.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class AssignedSectionEmployeePOJO {
    /**
     * All fields are package-private and null until set. BRANCHID, IMPORTSUBJECTID and
     * SectionAllocationId have no twin in another case.
     */
    String ENTITYID, BRANCHID, BATCHID, SUBJECTID, SECTIONID,ACADEMICNAME,
            BATCHNAME,SUBJECTNAME,SUBJECTCODE,SUBJECTALIAS,IMPORTSUBJECTID,
            ACADEMICID,SectionID,AcademicID,BatchId,SectionANme,EmployeeName,
            IsClassTeacherValue,EmployeeId,EntityId,SubjectId,SectionAllocationId;

    public String getSectionAllocationId() {
        return SectionAllocationId;
    }

    /**
     * Mixed-case setters like this one need no this. because the parameter differs from the field
     * in case, so the field is not shadowed.
     */
    public void setSectionAllocationId(String sectionAllocationId) {
        SectionAllocationId = sectionAllocationId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    /**
     * IsClassTeacherValue is a String rather than a boolean, so whatever text is stored comes back
     * unchanged and no true/false conversion happens here.
     */
    public String getIsClassTeacherValue() {
        return IsClassTeacherValue;
    }

    public void setIsClassTeacherValue(String isClassTeacherValue) {
        IsClassTeacherValue = isClassTeacherValue;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getSectionANme() {
        return SectionANme;
    }

    public void setSectionANme(String sectionANme) {
        SectionANme = sectionANme;
    }

    public String getAcademicID() {
        return AcademicID;
    }

    public void setAcademicID(String academicID) {
        AcademicID = academicID;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getIMPORTSUBJECTID() {
        return IMPORTSUBJECTID;
    }

    /**
     * Upper-case setters take a parameter with exactly the field's name, which shadows the field,
     * so this. is needed for the assignment to reach it.
     */
    public void setIMPORTSUBJECTID(String IMPORTSUBJECTID) {
        this.IMPORTSUBJECTID = IMPORTSUBJECTID;
    }

    /**
     * This is independent of AcademicID. For example, setACADEMICID("7") leaves getAcademicID()
     * returning null if AcademicID was never set.
     */
    public String getACADEMICID() {
        return ACADEMICID;
    }

    public void setACADEMICID(String ACADEMICID) {
        this.ACADEMICID = ACADEMICID;
    }

    public String getENTITYID() {
        return ENTITYID;
    }

    public void setENTITYID(String ENTITYID) {
        this.ENTITYID = ENTITYID;
    }

    public String getBRANCHID() {
        return BRANCHID;
    }

    public void setBRANCHID(String BRANCHID) {
        this.BRANCHID = BRANCHID;
    }

    public String getBATCHID() {
        return BATCHID;
    }

    public void setBATCHID(String BATCHID) {
        this.BATCHID = BATCHID;
    }

    public String getSUBJECTID() {
        return SUBJECTID;
    }

    public void setSUBJECTID(String SUBJECTID) {
        this.SUBJECTID = SUBJECTID;
    }

    public String getSECTIONID() {
        return SECTIONID;
    }

    public void setSECTIONID(String SECTIONID) {
        this.SECTIONID = SECTIONID;
    }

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

    public String getSUBJECTNAME() {
        return SUBJECTNAME;
    }

    public void setSUBJECTNAME(String SUBJECTNAME) {
        this.SUBJECTNAME = SUBJECTNAME;
    }

    public String getSUBJECTCODE() {
        return SUBJECTCODE;
    }

    public void setSUBJECTCODE(String SUBJECTCODE) {
        this.SUBJECTCODE = SUBJECTCODE;
    }

    public String getSUBJECTALIAS() {
        return SUBJECTALIAS;
    }

    public void setSUBJECTALIAS(String SUBJECTALIAS) {
        this.SUBJECTALIAS = SUBJECTALIAS;
    }
}
