/*
 * Holds one moderator affiliation record: the affiliation ID, the academic, exam, batch, section,
 * division and subject IDs, the employee ID, and subject and employee display names. Every value
 * is a String stored unchanged by its setter, returned by its getter and null until set. Names are
 * independent of IDs, so setting SubjectID leaves SubjectNAme as it was, and a caller changing one
 * must update the other to keep them matched.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class ModeratorAffliationPOJO
{
    /**
     * None of these IDs is checked for presence, so any of them may be null when read.
     */
    String AffliationID, AcademicID, ExamID, BatchID, SectionID, DivisionID, SubjectID, EmployeeID;
    String SubjectNAme, EmployeeName;

    public String getAffliationID()
    {
        return AffliationID;
    }

    public void setAffliationID(String affliationID)
    {
        AffliationID = affliationID;
    }

    public String getAcademicID()
    {
        return AcademicID;
    }

    public void setAcademicID(String academicID)
    {
        AcademicID = academicID;
    }

    public String getExamID()
    {
        return ExamID;
    }

    public void setExamID(String examID)
    {
        ExamID = examID;
    }

    public String getBatchID()
    {
        return BatchID;
    }

    public void setBatchID(String batchID)
    {
        BatchID = batchID;
    }

    public String getSectionID()
    {
        return SectionID;
    }

    public void setSectionID(String sectionID)
    {
        SectionID = sectionID;
    }

    public String getDivisionID()
    {
        return DivisionID;
    }

    public void setDivisionID(String divisionID)
    {
        DivisionID = divisionID;
    }

    public String getSubjectID()
    {
        return SubjectID;
    }

    public void setSubjectID(String subjectID)
    {
        SubjectID = subjectID;
    }

    public String getEmployeeID()
    {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID)
    {
        EmployeeID = employeeID;
    }

    public String getSubjectNAme()
    {
        return SubjectNAme;
    }

    public void setSubjectNAme(String subjectNAme)
    {
        SubjectNAme = subjectNAme;
    }

    public String getEmployeeName()
    {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName)
    {
        EmployeeName = employeeName;
    }
}
