/*
 * Describes one lecture slot in a day's timetable: lecture and academic IDs, class timing and its
 * ID, batch, section, subject and division each as an ID plus a display name, and course, lab ID
 * and lab type. Every value is a String with a plain getter and setter, and the class does no
 * lookup or validation.
 */
package com.brireto.educationerp.POJO.HR.QuickMenuTimeTable;

public class DayWiseTimeTablePOJO {
    String LectureId;
    String AcademicId;
    /**
     * ClassTiming and ClassTimeId are set separately, so nothing keeps the displayed timing
     * consistent with its ID.
     */
    String ClassTiming;
    /**
     * Each ID/name pair (batch, section, subject, division) is filled independently; a caller
     * changing an ID must also update the matching name, since the object never resolves one from
     * the other.
     */
    String BatchID;
    String BatchName;
    String SectionID;
    String SectionName;
    String SubjectId;
    String SubjectName;
    String DivisionId;
    String DivisionNAme;
    String ClassTimeId;
    String CourseId;
    /**
     * LabId and LabType, like every field here, remain null unless set, so readers must handle
     * null.
     */
    String LabId;
    String LabType;


    /**
     * The accessors below are grouped loosely rather than in field order; each simply returns or
     * replaces the stored reference.
     */
    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getLabId() {
        return LabId;
    }

    public void setLabId(String labId) {
        LabId = labId;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getLectureId() {
        return LectureId;
    }

    public void setLectureId(String lectureId) {
        LectureId = lectureId;
    }

    public String getClassTiming() {
        return ClassTiming;
    }

    public String getClassTimeId() {
        return ClassTimeId;
    }

    public void setClassTimeId(String classTimeId) {
        ClassTimeId = classTimeId;
    }

    public void setClassTiming(String classTiming) {
        ClassTiming = classTiming;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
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

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getDivisionId() {
        return DivisionId;
    }

    public void setDivisionId(String divisionId) {
        DivisionId = divisionId;
    }

    public String getDivisionNAme() {
        return DivisionNAme;
    }

    public void setDivisionNAme(String divisionNAme) {
        DivisionNAme = divisionNAme;
    }

    public String getLabType() {
        return LabType;
    }

    public void setLabType(String labType) {
        LabType = labType;
    }
}
