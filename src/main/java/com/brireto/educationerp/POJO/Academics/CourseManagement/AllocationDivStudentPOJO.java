/*
 * Carries fourteen String fields and one boolean selection flag, each with its own getter and
 * setter that store the argument unchanged. The flag starts false and every String starts null.
 * Nothing here links DivisionId to DivisionName, or any field to another.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class AllocationDivStudentPOJO {
    /**
     * The setters for sectionId, academicId and divisionallocationId assign through this. because
     * each parameter has exactly the field's name and shadows it. The capitalised fields such as
     * BatchId differ from their parameters in case, so they are assigned bare.
     */
    String StudentID,StudentNo,StudentName,GuardianMobileNo,Email,DivisionId,
            DivisionName,StudentStatus,ActionStatus,AllocationDeleteFlag,divisionallocationId
            ,academicId,sectionId,BatchId;
    /**
     * Starts false. The field and the isSelected() method can share a name because Java keeps
     * field names and method names apart.
     */
    boolean isSelected;

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }


    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getAcademicId() {
        return academicId;
    }

    public void setAcademicId(String academicId) {
        this.academicId = academicId;
    }

    public String getDivisionallocationId() {
        return divisionallocationId;
    }

    public void setDivisionallocationId(String divisionallocationId) {
        this.divisionallocationId = divisionallocationId;
    }

    /**
     * AllocationDeleteFlag is a String, not a boolean, so any text is accepted. Callers must agree
     * on the values they compare it against.
     */
    public String getAllocationDeleteFlag() {
        return AllocationDeleteFlag;
    }

    public void setAllocationDeleteFlag(String allocationDeleteFlag) {
        AllocationDeleteFlag = allocationDeleteFlag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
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

    public String getGuardianMobileNo() {
        return GuardianMobileNo;
    }

    public void setGuardianMobileNo(String guardianMobileNo) {
        GuardianMobileNo = guardianMobileNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDivisionId() {
        return DivisionId;
    }

    public void setDivisionId(String divisionId) {
        DivisionId = divisionId;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public void setDivisionName(String divisionName) {
        DivisionName = divisionName;
    }

    public String getStudentStatus() {
        return StudentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        StudentStatus = studentStatus;
    }

    public String getActionStatus() {
        return ActionStatus;
    }

    public void setActionStatus(String actionStatus) {
        ActionStatus = actionStatus;
    }
}
