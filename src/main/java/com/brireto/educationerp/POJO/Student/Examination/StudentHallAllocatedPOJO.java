/*
 * Holds one student row: student ID, student number, name, batch name and section name. All five
 * are Strings that plain accessors store and return unchanged, and each reads null until set.
 * Nothing checks that the number or ID is present.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class StudentHallAllocatedPOJO
{
    String StudentID, StudentNO, StudentName, BAtchName, SectionName;

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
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

    public String getBAtchName() {
        return BAtchName;
    }

    public void setBAtchName(String bAtchName) {
        BAtchName = bAtchName;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
}
