/*
 * Holds one employee's salary structure assignment: assignment, designation, structure, employee
 * and course ids, plus the employee number, structure name and designation name, each a string
 * with a plain getter and setter. Ids and names for designation and structure are stored
 * separately, so the object shows whatever pair the caller set and does not look one up from the
 * other.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One employee row of the salary structure assignment list.
 */
public class EmployeeSalaryListPOJO {

    /**
     * Starts null like every field here; a caller that uses it as a key must handle a row where it
     * was never set.
     */
    private String AssignedId;
    private String DesignationID;
    /**
     * The accessors keep this spelling, getSalaryStructurID and setSalaryStructurID, so callers
     * must use it as it stands.
     */
    private String SalaryStructurID;
    private String EmployeeId;
    private String EmployeeName;
    private String CourseId;
    private String EmployeeNo;
    private String StructureName;
    /**
     * Matched with DesignationID only by the caller; changing one leaves the other as it was.
     */
    private String DesignationName;

    public String getAssignedId() {
        return AssignedId;
    }

    public void setAssignedId(String assignedId) {
        AssignedId = assignedId;
    }

    public String getDesignationID() {
        return DesignationID;
    }

    public void setDesignationID(String designationID) {
        DesignationID = designationID;
    }

    public String getSalaryStructurID() {
        return SalaryStructurID;
    }

    public void setSalaryStructurID(String salaryStructurID) {
        SalaryStructurID = salaryStructurID;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getStructureName() {
        return StructureName;
    }

    public void setStructureName(String structureName) {
        StructureName = structureName;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    public void setDesignationName(String designationName) {
        DesignationName = designationName;
    }
}
