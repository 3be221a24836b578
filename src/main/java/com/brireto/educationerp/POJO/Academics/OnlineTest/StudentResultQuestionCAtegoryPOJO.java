/*
 * Mutable pair of a question-category name and id, both strings, with accessors that read or write
 * the fields directly.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class StudentResultQuestionCAtegoryPOJO {
    /**
     * Both start null; the id and name are set separately, and nothing checks that they belong
     * together.
     */
    String examQuestionCategoryNAme,ExamQuestionCAtegoryID;


    public String getExamQuestionCAtegoryID() {
        return ExamQuestionCAtegoryID;
    }

    public void setExamQuestionCAtegoryID(String examQuestionCAtegoryID) {
        ExamQuestionCAtegoryID = examQuestionCAtegoryID;
    }

    public String getExamQuestionCategoryNAme() {
        return examQuestionCategoryNAme;
    }

    public void setExamQuestionCategoryNAme(String examQuestionCategoryNAme) {
        this.examQuestionCategoryNAme = examQuestionCategoryNAme;
    }
}
