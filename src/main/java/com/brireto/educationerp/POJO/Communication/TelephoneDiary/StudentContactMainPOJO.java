/*
 * Holds one student contact row as six text fields. Each setter stores its argument as given and
 * each getter returns it unchanged.
 */
package com.brireto.educationerp.POJO.Communication.TelephoneDiary;

/**
 * One student row of the telephone diary student list.
 */
public class StudentContactMainPOJO {

    private String StudentId;
    private String StudentNo;
    private String StudentName;
    private String Email;
    /**
     * The field and its accessors keep the name GuardianMOb, so code must call getGuardianMOb and
     * setGuardianMOb. The number is a plain string with no format check.
     */
    private String GuardianMOb;
    /**
     * Status is raw text with no mapping to fixed values.
     */
    private String Status;

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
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

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getGuardianMOb() {
        return GuardianMOb;
    }

    public void setGuardianMOb(String guardianMOb) {
        GuardianMOb = guardianMOb;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
