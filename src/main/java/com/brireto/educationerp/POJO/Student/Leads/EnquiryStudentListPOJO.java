/*
 * Holds one enquiry entry as ten independent strings: an academic ID, ID and name pairs for
 * course, batch and source type, a student name and a follow-up status. Each ID is stored apart
 * from its name, and no setter keeps the two in step, so a caller that changes one must also
 * change the other. Every field starts null and is stored unchecked.
 */
package com.brireto.educationerp.POJO.Student.Leads;

public class EnquiryStudentListPOJO {

    /**
     * IDs are kept as strings, not numbers, so comparing or sorting them needs explicit parsing;
     * the fields are package-private and can be read directly within this package.
     */
    String EnquiryID,StudentName,AcademicId,CourseID,CourseName,BAtchID,BatchNAme,SourceTypeId,SourceTpeName,FollowupStatus;

    public String getEnquiryID() {
        return EnquiryID;
    }

    public void setEnquiryID(String enquiryID) {
        EnquiryID = enquiryID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getBAtchID() {
        return BAtchID;
    }

    public void setBAtchID(String BAtchID) {
        this.BAtchID = BAtchID;
    }

    public String getBatchNAme() {
        return BatchNAme;
    }

    public void setBatchNAme(String batchNAme) {
        BatchNAme = batchNAme;
    }

    public String getSourceTypeId() {
        return SourceTypeId;
    }

    public void setSourceTypeId(String sourceTypeId) {
        SourceTypeId = sourceTypeId;
    }

    public String getSourceTpeName() {
        return SourceTpeName;
    }

    public void setSourceTpeName(String sourceTpeName) {
        SourceTpeName = sourceTpeName;
    }

    public String getFollowupStatus() {
        return FollowupStatus;
    }

    public void setFollowupStatus(String followupStatus) {
        FollowupStatus = followupStatus;
    }
}
