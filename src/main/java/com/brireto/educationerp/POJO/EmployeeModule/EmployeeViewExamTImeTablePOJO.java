/*
 * Holds three strings for one exam timetable row: a display time, a hall number and a subject,
 * each read and written through plain accessors.
 */
package com.brireto.educationerp.POJO.EmployeeModule;

public class EmployeeViewExamTImeTablePOJO {

    /**
     * These fields are package-private and stay null until set, since no constructor fills them
     * and the setters store whatever they get, null included.
     */
    String DisplayExamTIme;
    String HallNo;
    String Subject;

    public String getHallNo() {
        return HallNo;
    }

    public void setHallNo(String hallNo) {
        HallNo = hallNo;
    }

    public String getDisplayExamTIme() {
        return DisplayExamTIme;
    }

    public void setDisplayExamTIme(String displayExamTIme) {
        DisplayExamTIme = displayExamTIme;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }
}
