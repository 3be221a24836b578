/*
 * Mutable holder of a question's text, exactly four option strings and a correct-answer string,
 * with accessors that read or write each field directly.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class ViewOnlineExamPOJO {
    /**
     * Room for four options only; CORRECTANSWER is stored as given, and nothing checks that it
     * matches any of Option1 to Option4.
     */
    String QuestionNAme,Option1,Option2, Option3,Option4, CORRECTANSWER;


    public String getQuestionNAme() {
        return QuestionNAme;
    }

    public void setQuestionNAme(String questionNAme) {
        QuestionNAme = questionNAme;
    }

    public String getOption1() {
        return Option1;
    }

    public void setOption1(String option1) {
        Option1 = option1;
    }

    public String getOption2() {
        return Option2;
    }

    public void setOption2(String option2) {
        Option2 = option2;
    }

    public String getOption3() {
        return Option3;
    }

    public void setOption3(String option3) {
        Option3 = option3;
    }

    public String getOption4() {
        return Option4;
    }

    public void setOption4(String option4) {
        Option4 = option4;
    }

    public String getCORRECTANSWER() {
        return CORRECTANSWER;
    }

    public void setCORRECTANSWER(String CORRECTANSWER) {
        this.CORRECTANSWER = CORRECTANSWER;
    }
}
