/*
 * Mutable holder for one online exam's data: test name, ids, category, dates and times, time
 * limits, grading, marks, status, a URL and three flag strings. Fields are declared in several
 * places between the methods, which changes nothing, since Java fields are visible to every method
 * of the class. Every accessor reads or writes one field directly; all values are strings, so
 * flags, marks and limits are neither parsed nor validated, and unset ones stay null.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class OnlineExamMainPOJO {

    /**
     * Thirteen fields declared together; displaytimelimit and TimeLimit are separate, so setting
     * one leaves the other unchanged.
     */
    String marks, QuestionCategoryID, QuestionCAtegoryNAme, ISRANDOM, TestName,
            startDate, endDate, URL, TimeLimit,displaytimelimit, GradingName, TotalMark, status;

    /**
     * The result and question-paper flags are plain strings; this class accepts any text for them.
     */
    String VIEWRESULTFLAG;
    String VIEWQUESTIONPAPERFLAG;

    public void setExamQueCatId(String examQueCatId) {
        ExamQueCatId = examQueCatId;
    }

    /**
     * ExamID is distinct from ExamQueCatId and QuestionCategoryID; each has its own accessors, and
     * none is derived from another.
     */
    String ExamID;

    public String getStartTime() {
        return startTime;
    }

    public String getDisplaytimelimit() {
        return displaytimelimit;
    }

    public void setDisplaytimelimit(String displaytimelimit) {
        this.displaytimelimit = displaytimelimit;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamQueCatId() {
        return ExamQueCatId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * startTime and endTime are kept apart from startDate and endDate, and nothing checks that the
     * end follows the start.
     */
    String startTime;
    String endTime;
    String ExamQueCatId;

    public String getSTARTEXAMFLAG() {
        return STARTEXAMFLAG;
    }

    public void setSTARTEXAMFLAG(String STARTEXAMFLAG) {
        this.STARTEXAMFLAG = STARTEXAMFLAG;
    }

    /**
     * Like the other flags, starts null and holds whatever text setSTARTEXAMFLAG is given.
     */
    String STARTEXAMFLAG;

    public String getVIEWRESULTFLAG() {
        return VIEWRESULTFLAG;
    }

    public void setVIEWRESULTFLAG(String VIEWRESULTFLAG) {
        this.VIEWRESULTFLAG = VIEWRESULTFLAG;
    }

    public String getVIEWQUESTIONPAPERFLAG() {
        return VIEWQUESTIONPAPERFLAG;
    }

    public void setVIEWQUESTIONPAPERFLAG(String VIEWQUESTIONPAPERFLAG) {
        this.VIEWQUESTIONPAPERFLAG = VIEWQUESTIONPAPERFLAG;
    }



    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String examID) {
        ExamID = examID;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getQuestionCategoryID() {
        return QuestionCategoryID;
    }

    public void setQuestionCategoryID(String questionCategoryID) {
        QuestionCategoryID = questionCategoryID;
    }

    public String getQuestionCAtegoryNAme() {
        return QuestionCAtegoryNAme;
    }

    public void setQuestionCAtegoryNAme(String questionCAtegoryNAme) {
        QuestionCAtegoryNAme = questionCAtegoryNAme;
    }

    public String getISRANDOM() {
        return ISRANDOM;
    }

    public void setISRANDOM(String ISRANDOM) {
        this.ISRANDOM = ISRANDOM;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String testName) {
        TestName = testName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        TimeLimit = timeLimit;
    }

    public String getGradingName() {
        return GradingName;
    }

    public void setGradingName(String gradingName) {
        GradingName = gradingName;
    }

    /**
     * TotalMark and marks are separate strings; neither is computed from the other.
     */
    public String getTotalMark() {
        return TotalMark;
    }

    public void setTotalMark(String totalMark) {
        TotalMark = totalMark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
