package com.brireto.educationerp.POJO.Academics.OnlineTest;

/**
 * Id and name of one online test, an entry of the test list.
 */
public class StudentResultTestPOJO {

    /**
     * Both fields start null, and nothing here checks that an id matches its name.
     */
    private String ExamID;
    private String TestName;

    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String examID) {
        ExamID = examID;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String testName) {
        TestName = testName;
    }
}
