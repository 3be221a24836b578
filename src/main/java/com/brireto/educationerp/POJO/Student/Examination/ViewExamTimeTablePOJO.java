/*
 * Carries one row of exam schedule and result data as six independent strings. The fields are
 * package-private and start null. Each is set on its own, with no checks or parsing, so dates,
 * times and results keep whatever text and format the caller supplied.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class ViewExamTimeTablePOJO {

    /**
     * RESULT and RESULTCLASS are separate values; setting one leaves the other untouched.
     */
    String ExamDate,ExamTime,SubjectNAme,HallNo,RESULT,RESULTCLASS;

    public String getExamDate() {
        return ExamDate;
    }

    public void setExamDate(String examDate) {
        ExamDate = examDate;
    }

    public String getExamTime() {
        return ExamTime;
    }

    public void setExamTime(String examTime) {
        ExamTime = examTime;
    }

    public String getSubjectNAme() {
        return SubjectNAme;
    }

    public void setSubjectNAme(String subjectNAme) {
        SubjectNAme = subjectNAme;
    }

    public String getHallNo() {
        return HallNo;
    }

    public void setHallNo(String hallNo) {
        HallNo = hallNo;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public String getRESULTCLASS() {
        return RESULTCLASS;
    }

    public void setRESULTCLASS(String RESULTCLASS) {
        this.RESULTCLASS = RESULTCLASS;
    }
}
