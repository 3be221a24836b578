/*
 * Pairs a subject ID with its display name as two strings; the setters store whatever they are
 * given, null included, and the getters return it unchanged.
 */
package com.brireto.educationerp.POJO.Academics.Academics;

public class CreateAssignSubjectPOJO {
    String SubjectID;
    String SubjectNAme;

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
