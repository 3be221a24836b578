/*
 * Holds a subject's ID and name as plain strings, both null until set; the setters store any
 * value, null or empty included, without checks.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class SubjectExamTimetablePOJO {

    String SubjectID,SubjectNAme;

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectNAme() {
        return SubjectNAme;
    }

    public void setSubjectNAme(String subjectNAme) {
        SubjectNAme = subjectNAme;
    }
}
