/*
 * Mutable holder of seven strings for a question-bank row: id, name, default mark, delete status,
 * status, category id and an update flag. Each accessor reads or writes one field directly, with
 * no parsing or checks.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class QuestionBankListPOJO {
    /**
     * All seven fields are package-private, so classes in this package can read or change them
     * without the accessors; none has an initial value, so each starts null.
     */
    String QuestionId, QuestionName,DefaultMark,DeleteStatus,Status,ExamquecatId,UpdateFlag;

    public String getUpdateFlag() {
        return UpdateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        UpdateFlag = updateFlag;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getQuestionName() {
        return QuestionName;
    }

    public void setQuestionName(String questionName) {
        QuestionName = questionName;
    }

    public String getDefaultMark() {
        return DefaultMark;
    }

    public void setDefaultMark(String defaultMark) {
        DefaultMark = defaultMark;
    }

    public String getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        DeleteStatus = deleteStatus;
    }

    public void setExamquecatId(String examquecatId) {
        ExamquecatId = examquecatId;
    }

    public String getExamquecatId() {
        return ExamquecatId;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatus() {
        return Status;
    }
}
