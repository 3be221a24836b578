/*
 * Mutable holder of one result row: row number, question id and text, options, status and correct
 * answer, all strings read and written directly by the accessors.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class ViewStudentResultPOJO {
    /**
     * Options is one string rather than separate fields, and rowNumber is text rather than a
     * number, so neither is parsed or range-checked here.
     */
    String QuestionNAme, Options, Status, CorrectAns, rowNumber, QuestionID;

    public String getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(String rowNumber) {
        this.rowNumber = rowNumber;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public String getQuestionNAme() {
        return QuestionNAme;
    }

    public void setQuestionNAme(String questionNAme) {
        QuestionNAme = questionNAme;
    }

    public String getCorrectAns() {
        return CorrectAns;
    }

    public void setCorrectAns(String correctAns) {
        CorrectAns = correctAns;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getOptions() {
        return Options;
    }

    public void setOptions(String options) {
        Options = options;
    }
}
