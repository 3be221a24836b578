/*
 * Holds one student's result for an online exam: identity, exam ids, marks, grade and outcome, all
 * as strings behind paired accessors.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

/**
 * One student's result row of an online exam.
 */
public class SearchStudentResultPOJO {

    /**
     * StudentID and StudentNo are separate fields, and each is set on its own.
     */
    private String StudentID;
    private String StudentNo;
    private String StudentName;
    /**
     * The exam and exam category ids are stored as given, with no link checked between them.
     */
    private String ExamID;
    private String ExamCategoryID;
    /**
     * Marks are strings, so any sum, percentage or comparison needs parsing first, and a
     * non-numeric value is kept as it is.
     */
    private String TotalMarks;
    private String ObtainedMArks;
    /**
     * The grade is stored as given; it is not derived from the marks.
     */
    private String Grade;
    /**
     * The pass or fail outcome is a string set from outside; nothing here computes it from the
     * marks or the grade.
     */
    private String PassFailResult;

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String examID) {
        ExamID = examID;
    }

    public String getExamCategoryID() {
        return ExamCategoryID;
    }

    public void setExamCategoryID(String examCategoryID) {
        ExamCategoryID = examCategoryID;
    }

    public String getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        TotalMarks = totalMarks;
    }

    public String getObtainedMArks() {
        return ObtainedMArks;
    }

    public void setObtainedMArks(String obtainedMArks) {
        ObtainedMArks = obtainedMArks;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getPassFailResult() {
        return PassFailResult;
    }

    public void setPassFailResult(String passFailResult) {
        PassFailResult = passFailResult;
    }
}
