/*
 * Mutable holder of six strings for a question: id, name, category id, default marks, an options
 * value and a correct answer. Every accessor reads or writes its field directly, so nothing is
 * parsed, trimmed or validated, and any field never set stays null.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class CreateQuestionPOJO {
    String QuestionId;
    String QuestionName;
    String QuestionCategoryID;
    String DefaultMArks;
    String OptionsValue;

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

    public String getQuestionCategoryID() {
        return QuestionCategoryID;
    }

    public void setQuestionCategoryID(String questionCategoryID) {
        QuestionCategoryID = questionCategoryID;
    }

    public String getDefaultMArks() {
        return DefaultMArks;
    }

    public void setDefaultMArks(String defaultMArks) {
        DefaultMArks = defaultMArks;
    }

    public String getOptionsValue() {
        return OptionsValue;
    }

    public void setOptionsValue(String optionsValue) {
        OptionsValue = optionsValue;
    }

    public String getCorrectAns() {
        return CorrectAns;
    }

    public void setCorrectAns(String correctAns) {
        CorrectAns = correctAns;
    }

    /**
     * Declared after the methods that use it, which Java allows; like the other fields it starts
     * null until setCorrectAns runs.
     */
    String CorrectAns;
}
