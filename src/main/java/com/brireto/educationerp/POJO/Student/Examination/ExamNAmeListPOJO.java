package com.brireto.educationerp.POJO.Student.Examination;

/**
 * Id and name of one exam, an entry of the exam name list.
 */
public class ExamNAmeListPOJO {

    /**
     * Id and name are plain text and start out null until set.
     */
    private String ExamID;
    private String ExamName;

    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String examID) {
        ExamID = examID;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }
}
