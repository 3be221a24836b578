/*
 * Carries one event as plain strings: an ID and title, the target it is shared with, start and end
 * times, and ID/name pairs for an academic, course, section and department. Every field starts
 * null and is filled only through its own setter. No method derives one field from another, so an
 * ID and its matching name can disagree unless the caller sets both together.
 */
package com.brireto.educationerp.POJO.Academics.Academics;

public class EventMangementPOJO {
    String EventID;
    String Title;
    /**
     * ID and name of whatever the event is shared with, kept as two independent fields.
     */
    String SharewithId;
    String ShareWithName;
    /**
     * Start and end times are kept as text exactly as set; nothing here parses them or compares
     * one with the other.
     */
    String StartTime;
    String EndTime;
    /**
     * Each ID here has a matching name field below (AcademicId with AcademicName, and so on); the
     * names are not looked up from the IDs.
     */
    String AcademicId;
    String CourseId;
    String SectionID;
    String DepartmentID;
    String AcademicName;
    String CourseName;
    String SectionNAme;
    String DepartmentName;

    public String getEventID() {
        return EventID;
    }

    public void setEventID(String eventID) {
        EventID = eventID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSharewithId() {
        return SharewithId;
    }

    public void setSharewithId(String sharewithId) {
        SharewithId = sharewithId;
    }

    public String getShareWithName() {
        return ShareWithName;
    }

    public void setShareWithName(String shareWithName) {
        ShareWithName = shareWithName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String sectionID) {
        SectionID = sectionID;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getSectionNAme() {
        return SectionNAme;
    }

    public void setSectionNAme(String sectionNAme) {
        SectionNAme = sectionNAme;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }
}
