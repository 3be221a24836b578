/*
 * Holds five Strings per record (StudentNo, StudentName, TotalLecture, PresentLecture and
 * Average), each with a getter and a setter that store values verbatim.
 */
package com.brireto.educationerp.POJO.Academics.AttendanceModule;

public class StudentAttendanceStatisticsPOJO {
    /**
     * The counts and Average are text and are not linked here. For example, setting TotalLecture
     * to "40" and PresentLecture to "30" leaves Average null until a caller sets it.
     */
    String StudentNo,StudentName,TotalLecture,PresentLecture,Average;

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

    public String getTotalLecture() {
        return TotalLecture;
    }

    public void setTotalLecture(String totalLecture) {
        TotalLecture = totalLecture;
    }

    public String getPresentLecture() {
        return PresentLecture;
    }

    public void setPresentLecture(String presentLecture) {
        PresentLecture = presentLecture;
    }

    public String getAverage() {
        return Average;
    }

    public void setAverage(String average) {
        Average = average;
    }
}
