/*
 * Holds three strings for one subject entry: ImpoertSubjectID, a subject ID and a subject name.
 * Each is null until set and passes through its accessors unchanged.
 */
package com.brireto.educationerp.POJO.HR.LeaveManagement;

public class LoadBalanceSubjectPOJO {
    public String getImpoertSubjectID() {
        return ImpoertSubjectID;
    }

    public void setImpoertSubjectID(String impoertSubjectID) {
        ImpoertSubjectID = impoertSubjectID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    /**
     * Nothing links SubjectID and SubjectName, so setting one leaves the other as it was.
     */
    String ImpoertSubjectID,SubjectID,SubjectName;

    public LoadBalanceSubjectPOJO() {
    }
}
