/*
 * Holds one student row plus a selection flag: eleven strings for the student's ID, number, name,
 * guardian mobile, course, batch, section and status, and a boolean for whether the row is
 * selected. The strings start null and the flag starts false. A new instance is therefore
 * unselected until setSelected(true) is called.
 */
package com.brireto.educationerp.POJO.Student.Student;

public class PromoteStudentListPOJO {

    String StudentId,StudentNo,StudentName,GuardianMobileNo,CourseId,CourseName,BatchID,BAtchNAme,SectionID,SectionNAme,StudentStatus;
    /**
     * This is the only field that is not a String; the field name isSelected matches the getter
     * name, while the setter is named setSelected.
     */
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected, so the plain assignment reaches the field without this;
     * renaming the parameter to isSelected would make the assignment a no-op.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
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

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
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

    public String getStudentStatus() {
        return StudentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        StudentStatus = studentStatus;
    }
}
