/*
 * Describes one student row for bus allocation as strings, plus a selection flag. The strings
 * cover student number, name and ID, the guardian mobile number, batch, course and section, and
 * academic and allocation IDs. The strings stay null and the flag stays false until set, and no
 * member validates or derives anything.
 */
package com.brireto.educationerp.POJO.Administration.Transport;

public class ManageBusAllocationPOJO {

    /**
     * Each ID here, BusAllocateID included, is a String, so any numeric use needs parsing by the
     * caller.
     */
    String  StudentNo, StudentName, GuardianMobileNo, BatchName,BatchID,CourseName,SectionName,BusAllocateID;

    String StudentID,AcademicId;

    /**
     * Defaults to false, so a new row counts as unselected until setSelected(true) is called.
     */
    boolean isSelected;

    /**
     * The boolean getter follows the is prefix, so the flag is read through isSelected() rather
     * than a get method.
     */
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

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }


    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getBusAllocateID() {
        return BusAllocateID;
    }

    public void setBusAllocateID(String busAllocateID) {
        BusAllocateID = busAllocateID;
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

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
    }
}
