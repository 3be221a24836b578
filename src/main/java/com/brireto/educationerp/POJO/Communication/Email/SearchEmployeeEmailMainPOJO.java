/*
 * Holds one employee row as six text fields plus a boolean check flag. The setters store values as
 * given and the getters return them unchanged.
 */
package com.brireto.educationerp.POJO.Communication.Email;

/**
 * One employee row of the email/SMS employee list, with its check state.
 */
public class SearchEmployeeEmailMainPOJO {

    /**
     * The row carries EmployeeNo but no separate employee id field.
     */
    private String EmployeeNo;
    private String EmployeeName;
    private String Email;
    private String DesignationName;
    private String CategoryName;
    /**
     * Email and MobileNo are plain strings with no format check, and either may be null or empty.
     */
    private String MobileNo;
    /**
     * Java defaults this to false, so each new row is unchecked until setSelected(true) is called.
     */
    private boolean isSelected;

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

    public String getDesignationName() {
        return DesignationName;
    }

    public void setDesignationName(String designationName) {
        DesignationName = designationName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
