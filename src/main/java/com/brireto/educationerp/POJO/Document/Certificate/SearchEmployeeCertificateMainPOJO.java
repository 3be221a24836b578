/*
 * Holds one search-result row: ids and names for employee, department, designation, category and
 * course, along with an EmployeeNo, an email and a selection flag. Every value except the flag is
 * a String that is stored and returned unchanged, so ids compare as text. The flag changes on its
 * own, apart from the other fields.
 */
package com.brireto.educationerp.POJO.Document.Certificate;

public class SearchEmployeeCertificateMainPOJO {

    /**
     * Starts false, so a new instance counts as unselected until setSelected(true) is called.
     */
    boolean isSelected;
    /**
     * Each id travels with its matching name field, but nothing keeps each pair consistent, and
     * all of them start null.
     */
    String EmployeeID,EmployeeNo,EmployeeName,Email,DepartmentId,DepartmentName,
            DesignationId,DesignationNAme,CategoryId,CategoryName,CourseId,CourseNAme;


    /**
     * The method has the same name as the field, isSelected. This compiles because Java keeps
     * fields and methods in separate namespaces.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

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

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getDesignationId() {
        return DesignationId;
    }

    public void setDesignationId(String designationId) {
        DesignationId = designationId;
    }

    /**
     * Accessor names follow the field spelling, so DesignationNAme and CourseNAme keep their
     * capital A.
     */
    public String getDesignationNAme() {
        return DesignationNAme;
    }

    public void setDesignationNAme(String designationNAme) {
        DesignationNAme = designationNAme;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseNAme() {
        return CourseNAme;
    }

    public void setCourseNAme(String courseNAme) {
        CourseNAme = courseNAme;
    }
}
