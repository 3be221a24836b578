package com.brireto.educationerp.POJO.Communication.HelpDesk;

/**
 * Id and name of one help desk subject, an entry of the ticket subject list.
 */
public class CreateTicketSubjectSpinnerPOJO {

    /**
     * Both fields start null until set; no check ties HelpDeskSubjectId to SubjectName.
     */
    private String HelpDeskSubjectId;
    private String SubjectName;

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
}
