/*
 * Represents one student's hostel registration details. It holds student identity, contact and
 * gender; academic year, batch, section and course; hostel and hostel type; fees; an allocation
 * delete flag; and a selection marker. Every field is a String reached through plain getters and
 * setters that store and return values without checks. Two registration ids, HOSTELREGISTEREDID
 * and HostelRegID, are separate fields, so setting one leaves the other untouched. The selection
 * marker is also a String, so its unset value is null rather than false.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class HostelStudentRegMainPOJO {
    /**
     * The fields have package access and default to null until a setter or same-package code
     * assigns them.
     */
    String StudentNo,HOSTELREGISTEREDID, StudentName, Email, AcademicId, SectionId, SectionName, HostelName,
    HostelTypeName,GuardianMobileNo,BatchId,BatchNAme,HostelDetailId,StudentId,HostelRegID,HostelId,Fees,
    AllocationDeleteFlag,Gender;

    String selected;

    public String getHOSTELREGISTEREDID() {
        return HOSTELREGISTEREDID;
    }

    /**
     * The setter uses this. because the parameter shares the field's name; a bare assignment would
     * write the parameter to itself and leave the field unchanged.
     */
    public void setHOSTELREGISTEREDID(String HOSTELREGISTEREDID) {
        this.HOSTELREGISTEREDID = HOSTELREGISTEREDID;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getHostelDetailId() {
        return HostelDetailId;
    }

    public void setHostelDetailId(String hostelDetailId) {
        HostelDetailId = hostelDetailId;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getHostelName() {
        return HostelName;
    }

    public void setHostelName(String hostelName) {
        HostelName = hostelName;
    }

    public String getHostelTypeName() {
        return HostelTypeName;
    }

    public void setHostelTypeName(String hostelTypeName) {
        HostelTypeName = hostelTypeName;
    }

    public String getGuardianMobileNo() {
        return GuardianMobileNo;
    }

    public void setGuardianMobileNo(String guardianMobileNo) {
        GuardianMobileNo = guardianMobileNo;
    }

    /**
     * CourseID is declared further down, after these accessors. Java resolves fields declared
     * anywhere in the class body, so this order compiles and behaves the same as declaring it at
     * the top.
     */
    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getBatchNAme() {
        return BatchNAme;
    }

    public void setBatchNAme(String batchNAme) {
        BatchNAme = batchNAme;
    }

    /**
     * Moving this declaration next to the other fields would not change behaviour.
     */
    String CourseID;

    /**
     * The selection state is plain text, so a caller checking it compares strings and must treat
     * null as the never-set case.
     */
    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * HostelRegID is independent of HOSTELREGISTEREDID, so a caller must set whichever one the
     * reading code uses.
     */
    public String getHostelRegID() {
        return HostelRegID;
    }

    public void setHostelRegID(String hostelRegID) {
        HostelRegID = hostelRegID;
    }

    public String getHostelId() {
        return HostelId;
    }

    public void setHostelId(String hostelId) {
        HostelId = hostelId;
    }

    /**
     * Fees is text, so any arithmetic on it needs parsing by the caller.
     */
    public String getFees() {
        return Fees;
    }

    public void setFees(String fees) {
        Fees = fees;
    }

    public String getAllocationDeleteFlag() {
        return AllocationDeleteFlag;
    }

    public void setAllocationDeleteFlag(String allocationDeleteFlag) {
        AllocationDeleteFlag = allocationDeleteFlag;
    }
}
