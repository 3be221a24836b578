package com.brireto.educationerp.POJO.Academics.OnlineTest;

/**
 * Id and name of one subject, an entry of a subject list.
 */
public class SubjectListPOJO {

    /**
     * Both fields start null until set; nothing here checks that SubjectId and SubjectName belong
     * together.
     */
    private String SubjectId;
    private String SubjectName;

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
}
