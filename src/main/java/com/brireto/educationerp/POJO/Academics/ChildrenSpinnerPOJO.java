/*
 * Holds one student's ID and first, middle and last names as strings, plus course and section IDs
 * as ints. The name parts are kept separately; nothing here joins them into a full name, so a
 * missing part is simply null.
 */
package com.brireto.educationerp.POJO.Academics;

public class ChildrenSpinnerPOJO {
    String StudentID;
    String FirstName;
    String MiddleName;
    String LastName;
    /**
     * Primitive ints, so both read 0 until their setters run, which cannot be told apart from a
     * real ID of 0.
     */
    int CourseId;
    int SectionId;

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }
    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }
    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }
}
