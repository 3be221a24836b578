/*
 * Mutable record of a question id, question name and default-marks value, all strings, plus a
 * checked flag; each accessor reads or writes one field directly.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class AddQuestionPOJO {
    String QuestionId;
    String QuestionName;
    String DefaultMarks;
    /**
     * Starts false until setChecked runs; the isChecked/setChecked pair exposes it as the bean
     * property checked.
     */
    boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public String getDefaultMarks() {
        return DefaultMarks;
    }

    public void setDefaultMarks(String defaultMarks) {
        DefaultMarks = defaultMarks;
    }
}
