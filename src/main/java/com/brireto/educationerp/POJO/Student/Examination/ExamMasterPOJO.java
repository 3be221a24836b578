/*
 * Holds one exam master record as four Strings, ID, name, description and status, each with a
 * plain getter and setter. All start null and are stored exactly as given, so status is free text,
 * not a checked set of values.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class ExamMasterPOJO
{
    String  ExamName, Description, Status, ExamID;

    public String getExamID()
    {
        return ExamID;
    }

    public void setExamID(String examID)
    {
        ExamID = examID;
    }

    public String getExamName()
    {
        return ExamName;
    }

    public void setExamName(String examName)
    {
        ExamName = examName;
    }

    public String getDescription()
    {
        return Description;
    }

    public void setDescription(String description)
    {
        Description = description;
    }

    public String getStatus()
    {
        return Status;
    }

    public void setStatus(String status)
    {
        Status = status;
    }
}
