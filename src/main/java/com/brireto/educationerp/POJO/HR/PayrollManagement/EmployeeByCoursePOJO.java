package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * Id, number and name of one employee of a course, an entry of the employee spinner.
 */
public class EmployeeByCoursePOJO {

    private String EmployeeID;
    private String EmployeeNo;
    /**
     * The accessors keep this field's spelling, getEmploayeeName and setEmploayeeName. The name
     * and the number are stored as given.
     */
    private String EmploayeeName;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getEmploayeeName() {
        return EmploayeeName;
    }

    public void setEmploayeeName(String emploayeeName) {
        EmploayeeName = emploayeeName;
    }
}
