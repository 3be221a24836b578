/*
 * Represents a student row in a fee-assignment list: assignment, student and academic IDs, the
 * student name and number, the guardian mobile number, and the course, batch and section as both
 * IDs and names. A boolean selection flag sits alongside the strings. Every other field is a
 * string with plain accessors, and the declarations appear both before and after the methods
 * without any effect on behaviour.
 */
package com.brireto.educationerp.POJO.Administration.Fees;

public class AssignFeesStudentListPOJO
{
    String AssignId;
    String StudentName;

    /**
     * The selection flag is a primitive boolean, so a new row starts unselected (false) rather
     * than null, unlike every string field here.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    boolean isSelected;

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    String StudentNo;

    public String getAssignId() {
        return AssignId;
    }

    public void setAssignId(String assignId) {
        AssignId = assignId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getGuardianMobileNo() {
        return GuardianMobileNo;
    }

    public void setGuardianMobileNo(String guardianMobileNo) {
        GuardianMobileNo = guardianMobileNo;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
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

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    /**
     * Holds a fee category ID next to the student's other IDs. It is stored and returned as is,
     * and nothing in this class compares it with anything.
     */
    public String getCompareFeesCAtegotyID() {
        return CompareFeesCAtegotyID;
    }

    public void setCompareFeesCAtegotyID(String compareFeesCAtegotyID) {
        CompareFeesCAtegotyID = compareFeesCAtegotyID;
    }

    /**
     * These fields are declared after their accessors, and each starts as null until its setter is
     * called.
     */
    String StudentId;
    String GuardianMobileNo;

    String CourseId;
    String BatchId;
    String SectionID;
    String CourseName;
    String BatchName;
    String SectionName;
    String AcademicId;
    String CompareFeesCAtegotyID;


}
