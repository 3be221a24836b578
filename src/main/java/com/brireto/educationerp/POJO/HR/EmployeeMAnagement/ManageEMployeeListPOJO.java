/*
 * Holds one row of employee data as strings, plus a boolean selection mark, each with a getter and
 * a setter. Identifier fields and their matching name fields are separate values, and nothing in
 * the class keeps a pair in step. None of the setters validate, trim or convert their input. Any
 * string that is never set stays null.
 */
package com.brireto.educationerp.POJO.HR.EmployeeMAnagement;

public class ManageEMployeeListPOJO {

    /**
     * Defaults to false. The isSelected/setSelected pair exposes it as a boolean property named
     * selected, and no other field reads or changes it.
     */
    boolean isSelected;
    /**
     * Identifiers and contact details are kept as text, so callers that need a number must parse
     * them and handle null themselves.
     */
    String EmployeeID, EmployeeNo, EmployeeName, DepartmentId, DesignationID, CourseID, EmailID, MobileNo;
    /**
     * These names sit beside the ids above but are set independently; changing DepartmentId does
     * not update DepartmentNAme. CategoryNAme has no matching id field in this class.
     */
    String DepartmentNAme, DesignationNAme, CourseNAme, CategoryNAme, EmployeeStatus;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        // Only this flag changes; no other field is touched.
        isSelected = selected;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        // The parameter differs from the field only in case, and that difference alone makes this
        // assign the field; the same pattern holds for each setter below.
        EmployeeID = employeeID;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getDesignationID() {
        return DesignationID;
    }

    public void setDesignationID(String designationID) {
        DesignationID = designationID;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getDepartmentNAme() {
        return DepartmentNAme;
    }

    public void setDepartmentNAme(String departmentNAme) {
        DepartmentNAme = departmentNAme;
    }

    public String getDesignationNAme() {
        return DesignationNAme;
    }

    public void setDesignationNAme(String designationNAme) {
        DesignationNAme = designationNAme;
    }

    public String getCourseNAme() {
        return CourseNAme;
    }

    public void setCourseNAme(String courseNAme) {
        CourseNAme = courseNAme;
    }

    public String getCategoryNAme() {
        return CategoryNAme;
    }

    public void setCategoryNAme(String categoryNAme) {
        CategoryNAme = categoryNAme;
    }

    public String getEmployeeStatus() {
        return EmployeeStatus;
    }

    public void setEmployeeStatus(String employeeStatus) {
        EmployeeStatus = employeeStatus;
    }
}
