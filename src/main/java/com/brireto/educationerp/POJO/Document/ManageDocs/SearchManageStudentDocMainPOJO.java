/*
 * Holds one row of five text values (StudentNo, StudentName, GuardianMobileNo, TemplateID and
 * DisplayDate), and each is stored and returned unchanged by a setter and getter.
 */
package com.brireto.educationerp.POJO.Document.ManageDocs;

public class SearchManageStudentDocMainPOJO {

    /**
     * All five start null. GuardianMobileNo and DisplayDate are Strings, so any leading zeros or
     * date format stay exactly as set.
     */
    String StudentNo,StudentName,GuardianMobileNo,TemplateID,DisplayDate;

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

    public String getGuardianMobileNo() {
        return GuardianMobileNo;
    }

    public void setGuardianMobileNo(String guardianMobileNo) {
        GuardianMobileNo = guardianMobileNo;
    }

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public String getDisplayDate() {
        return DisplayDate;
    }

    public void setDisplayDate(String displayDate) {
        DisplayDate = displayDate;
    }
}
