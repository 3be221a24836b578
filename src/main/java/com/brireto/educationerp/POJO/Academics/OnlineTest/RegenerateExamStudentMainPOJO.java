/*
 * Mutable holder of a student's name, number and id and of three exam-related ids, all strings,
 * plus an int completion value. Each accessor reads or writes one field directly.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class RegenerateExamStudentMainPOJO {
    /**
     * ONlineExamID, ExamID and ExamCatID are independent fields; setting one never updates
     * another.
     */
    String StudentNAme,StudentNo, StudentID,ONlineExamID,ExamID,ExamCatID;
    /**
     * Defaults to 0 when never set; as an int it accepts any value, with no range check.
     */
    int ISCOMPLETED;


    public int getISCOMPLETED() {
        return ISCOMPLETED;
    }

    public void setISCOMPLETED(int ISCOMPLETED) {
        this.ISCOMPLETED = ISCOMPLETED;
    }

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

    public String getStudentNAme() {
        return StudentNAme;
    }

    public void setStudentNAme(String studentNAme) {
        StudentNAme = studentNAme;
    }

    public String getONlineExamID() {
        return ONlineExamID;
    }

    public void setONlineExamID(String ONlineExamID) {
        this.ONlineExamID = ONlineExamID;
    }

    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String examID) {
        ExamID = examID;
    }

    public String getExamCatID() {
        return ExamCatID;
    }

    public void setExamCatID(String examCatID) {
        ExamCatID = examCatID;
    }

}
