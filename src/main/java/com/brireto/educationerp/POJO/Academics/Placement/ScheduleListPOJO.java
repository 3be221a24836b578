/*
 * Holds one interview schedule row as eight Strings that link a job and a student to an interview
 * time and status, along with the student's number, name and guardian mobile. All fields start
 * null and are package-private. Setters store values as given, with no checks.
 */
package com.brireto.educationerp.POJO.Academics.Placement;

public class ScheduleListPOJO {
    String InterviewDetailID  ;
    String JobId;
    String StudentID ;
    /**
     * InterviewDateTime is a single String holding both date and time; no format is imposed here,
     * so parsing it is left to callers.
     */
    String InterviewDateTime ;
    String InterviewStatus ;
    String StudentNo;
    String StudentName;
    /**
     * This field is named GuardianMobile here, whereas ApplyListPOJO uses GuardianMobileNo for the
     * matching field.
     */
    String GuardianMobile ;

    public String getInterviewDetailID() {
        return InterviewDetailID;
    }

    public void setInterviewDetailID(String interviewDetailID) {
        InterviewDetailID = interviewDetailID;
    }

    public String getJobId() {
        return JobId;
    }

    public void setJobId(String jobId) {
        JobId = jobId;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getInterviewDateTime() {
        return InterviewDateTime;
    }

    public void setInterviewDateTime(String interviewDateTime) {
        InterviewDateTime = interviewDateTime;
    }

    public String getInterviewStatus() {
        return InterviewStatus;
    }

    public void setInterviewStatus(String interviewStatus) {
        InterviewStatus = interviewStatus;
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

    public String getGuardianMobile() {
        return GuardianMobile;
    }

    public void setGuardianMobile(String guardianMobile) {
        GuardianMobile = guardianMobile;
    }
}
