/*
 * Holds student fields (number, name, ID) and employee fields (ID, number, name) side by side in
 * one object, each a String with a getter and setter.
 */
package com.brireto.educationerp.POJO.Library.Library;

public class AutoCompleteStudentPOJO {
    /**
     * Nothing marks which group is populated; a consumer has to check which fields are non-null,
     * since unset ones stay null.
     */
    String StudentNo;
    String EmployeeId;
    String EmployeeNo;
    String StudentName;
    /**
     * Unlike its siblings, this field starts lowercase, so its setter writes through
     * this.studentID.
     */
    String studentID;
    String EmployeeNAme;

    public String getEmployeeNAme() {
        return EmployeeNAme;
    }

    public void setEmployeeNAme(String employeeNAme) {
        EmployeeNAme = employeeNAme;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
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
}
