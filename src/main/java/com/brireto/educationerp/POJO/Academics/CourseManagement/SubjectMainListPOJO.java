/*
 * Holds SubjectId, SubjectName, SubjectCode and SubjectAlias as separate String fields, each with
 * a getter and a setter that store and return values unchanged.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class SubjectMainListPOJO {
    /**
     * These fields are package-private, so classes in this package can assign them directly
     * without going through the setters. All four are null until assigned.
     */
    String SubjectId;
    String SubjectName;
    String SubjectCode;
    String SubjectAlias;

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

    public String getSubjectCode() {
        return SubjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        SubjectCode = subjectCode;
    }

    public String getSubjectAlias() {
        return SubjectAlias;
    }

    public void setSubjectAlias(String subjectAlias) {
        SubjectAlias = subjectAlias;
    }
}
