/*
 * Holds one marksheet row: marksheet and marksheet detail IDs, the student's ID, number and name,
 * obtained and total marks, and an employee ID and name. Every value is a String kept exactly as
 * set and null until then, and no link is enforced between fields.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class GenerateMArksheetPojo
{
    String MArksheetId, studentID, ObtainedMArks, TotalMarks;
    String MArksheetDetailID;
    String Employeeid, EmployeeName;

    public String getEmployeeid() {
        return Employeeid;
    }

    public void setEmployeeid(String employeeid) {
        Employeeid = employeeid;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getStudentID()
    {
        return studentID;
    }

    public void setStudentID(String studentID)
    {
        this.studentID = studentID;
    }

    /**
     * Obtained and total marks are separate strings with no check that one is at most the other.
     * To get a percentage, parse both: for example, "45" of "50" gives 45 / 50 × 100 = 90.
     */
    public String getObtainedMArks()
    {
        return ObtainedMArks;
    }

    public void setObtainedMArks(String obtainedMArks)
    {
        ObtainedMArks = obtainedMArks;
    }

    public String getMArksheetId()
    {
        return MArksheetId;
    }

    public void setMArksheetId(String mArksheetId)
    {
        MArksheetId = mArksheetId;
    }

    public String getMArksheetDetailID()
    {
        return MArksheetDetailID;
    }

    public void setMArksheetDetailID(String mArksheetDetailID)
    {
        MArksheetDetailID = mArksheetDetailID;
    }
    String StudentNo, StudentName;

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

    public String getTotalMarks()
    {
        return TotalMarks;
    }

    public void setTotalMarks(String totalMarks)
    {
        TotalMarks = totalMarks;
    }
}
