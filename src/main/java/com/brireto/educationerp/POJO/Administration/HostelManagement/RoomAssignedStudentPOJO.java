/*
 * Describes one student assigned to a hostel room, with student, section, academic year, course
 * and registration details as Strings plus a boolean selection marker. Getters and setters pass
 * values straight through. The String fields start null, but the selection marker starts false, so
 * a freshly built instance reads as unselected.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class RoomAssignedStudentPOJO {
    String StudentNo,StudentName,SectionId,SectionNAme,AcademicId,AcademicName,CourseId,CourseName,HostelRegId;

    public String getHostelRegId() {
        return HostelRegId;
    }

    public void setHostelRegId(String hostelRegId) {
        HostelRegId = hostelRegId;
    }

    /**
     * The boolean field is named isSelected, and its accessors are isSelected and setSelected.
     * Java allows a field and a method to share a name because they live in separate namespaces.
     */
    boolean isSelected;

    /**
     * Under JavaBeans naming, a boolean getter may use the is prefix, so bean-based tools see this
     * as a property called selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter name differs from the field name, so the plain assignment reaches the field
     * without this.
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

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getSectionNAme() {
        return SectionNAme;
    }

    public void setSectionNAme(String sectionNAme) {
        SectionNAme = sectionNAme;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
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
}
