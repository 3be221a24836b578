/*
 * Holds one row of a job application list as eight Strings plus a selection flag. The Strings
 * start null and the flag starts false. Fields are package-private, so code in the same package
 * can change them without the setters, and nothing is validated or parsed.
 */
package com.brireto.educationerp.POJO.Academics.Placement;

public class ApplyListPOJO {

    String AppplyId;
    String StudentID;
    String jobId;
    String StudentNumber;
    String StudentName;
    String GuardianMobileNo;
    String ApplyDate;
    String JobStatus;
    /**
     * False until set, so a newly built row starts unselected.
     */
    boolean isSelected ;
    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getAppplyId() {
        return AppplyId;
    }

    public void setAppplyId(String appplyId) {
        AppplyId = appplyId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        // The this qualifier is required because the parameter shadows the field; without it the
        // parameter would be assigned to itself and the field would stay null.
        this.jobId = jobId;
    }

    public String getStudentNumber() {
        return StudentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        StudentNumber = studentNumber;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getGuardianMobileNo() {
        return GuardianMobileNo;
    }

    public void setGuardianMobileNo(String guardianMobileNo) {
        GuardianMobileNo = guardianMobileNo;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
    }

    public String getJobStatus() {
        return JobStatus;
    }

    public void setJobStatus(String jobStatus) {
        JobStatus = jobStatus;
    }

    /**
     * These accessors are named getisSelected and setisSelected, not isSelected and setSelected,
     * so callers must use exactly these names.
     */
    public boolean getisSelected() {
        return isSelected;
    }

    public void setisSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
