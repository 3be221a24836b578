/*
 * Holds one student row in a lab allocation list: nine Strings for the student, contact details,
 * lab and allocation, plus a selection flag. The Strings start null and the flag starts false. All
 * fields are package-private, and setters store values unchanged.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

public class AllocationClassBatchStudentPOJO {

   /**
    * The field and its getter share the name isSelected, which Java allows. The setter is
    * setSelected, and because its parameter is named selected, the assignment needs no this.
    */
   boolean isSelected ;

    String StudentID ;
    String StudentNo ;
    String StudentName ;
    String LabAllocationID ;
    String GuardianMobileNo ;
    String Email ;
    String LabCatName ;
    String LabID ;
    /**
     * AllocationDeleteFlag is a String, not a boolean, so it holds whatever text the source
     * supplies; this class gives none of those values meaning.
     */
    String AllocationDeleteFlag ;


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

    public String getLabAllocationID() {
        return LabAllocationID;
    }

    public void setLabAllocationID(String labAllocationID) {
        LabAllocationID = labAllocationID;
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

    public String getLabCatName() {
        return LabCatName;
    }

    public void setLabCatName(String labCatName) {
        LabCatName = labCatName;
    }

    public String getLabID() {
        return LabID;
    }

    public void setLabID(String labID) {
        LabID = labID;
    }
}
