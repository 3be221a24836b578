/*
 * Holds one subject row as four text fields, which the setters store and the getters return
 * unchanged.
 */
package com.brireto.educationerp.POJO.Communication.HelpDesk;

/**
 * One help desk subject row of the Manage Help Desk Subject list.
 */
public class HelpDeskSubjectMainPOJO {

    private String HelpDeskSubjectId;
    private String SubjectName;
    /**
     * EmployeeId is a single string, so a row links to at most one employee id.
     */
    private String EmployeeId;
    /**
     * DeleteFlag is text, not a boolean, so callers compare its string value.
     */
    private String DeleteFlag;

    public String getHelpDeskSubjectId() {
        return HelpDeskSubjectId;
    }

    public void setHelpDeskSubjectId(String helpDeskSubjectId) {
        HelpDeskSubjectId = helpDeskSubjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getDeleteFlag() {
        return DeleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        DeleteFlag = deleteFlag;
    }
}
