/*
 * Holds one student row as thirteen independent strings: IDs for the student, user, course, batch
 * and section, matching names, a student number, a guardian mobile, a status and an email. Every
 * field starts null. No setter validates a value or links an ID to its name, so the caller must
 * keep them consistent.
 */
package com.brireto.educationerp.POJO.Student.Student;

public class ManageStudentListPOJO {

    /**
     * StudentID, StudentNO and UserID are three separate fields; setting one never changes
     * another.
     */
    String StudentID,UserID,StudentNO,StudentName,GuardianMobileNo,CourseNAme,CourseID,BatchID,BAtchNAme,SectionID,SectionNAme,StudentStatus,email;

    /**
     * email is the only field with a lower-case name, but its accessors follow the same get/set
     * pattern as the rest.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getStudentNO() {
        return StudentNO;
    }

    public void setStudentNO(String studentNO) {
        StudentNO = studentNO;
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

    public String getCourseNAme() {
        return CourseNAme;
    }

    public void setCourseNAme(String courseNAme) {
        CourseNAme = courseNAme;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
    }

    public String getBAtchNAme() {
        return BAtchNAme;
    }

    public void setBAtchNAme(String BAtchNAme) {
        this.BAtchNAme = BAtchNAme;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getSectionNAme() {
        return SectionNAme;
    }

    public void setSectionNAme(String sectionNAme) {
        SectionNAme = sectionNAme;
    }

    /**
     * StudentStatus is free text; no set of allowed values is enforced here.
     */
    public String getStudentStatus() {
        return StudentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        StudentStatus = studentStatus;
    }
}
