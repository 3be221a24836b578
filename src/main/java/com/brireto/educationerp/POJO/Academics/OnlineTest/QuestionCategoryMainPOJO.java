/*
 * Mutable holder of seven strings for a question category: name, id, description, subject name and
 * id, status name and division. Each accessor reads or writes one field directly.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class QuestionCategoryMainPOJO {
    /**
     * Fields are package-private and start null; SubjectName and subjectId are set separately, so
     * nothing keeps the name matching the id.
     */
    String QuestName,ExamQueID, description, SubjectName, StatusName, division, subjectId
            ;

    public String getQuestName() {
        return QuestName;
    }

    public void setQuestName(String questName) {
        QuestName = questName;
    }

    public String getExamQueID() {
        return ExamQueID;
    }

    public void setExamQueID(String examQueID) {
        ExamQueID = examQueID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    /**
     * division is a single string; this class does not split or check it.
     */
    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
