package com.brireto.educationerp.POJO.Communication.TelephoneDiary;

/**
 * Id and name of one department, an entry of a department spinner.
 */
public class EmployeeDepartmentPOJO {

    /**
     * The id and the name are set separately and stored exactly as passed. An entry can therefore
     * hold a name with a null id.
     */
    private String DepartmentID;
    private String DepartmentName;

    public String getDepartmentID() {
        return DepartmentID;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }
}
