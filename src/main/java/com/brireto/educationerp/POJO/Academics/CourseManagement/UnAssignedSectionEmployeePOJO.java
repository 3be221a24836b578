/*
 * Pairs an employee id and full name with a selection flag for a checkbox list.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

/**
 * One employee not yet assigned to a section, with its check state.
 */
public class UnAssignedSectionEmployeePOJO {

    private String EmployeeId;
    private String EmployeeFullName;
    /**
     * A boolean field defaults to false, so a new row starts unchecked until setSelected(true) is
     * called.
     */
    private boolean isSelected;

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeFullName() {
        return EmployeeFullName;
    }

    public void setEmployeeFullName(String employeeFullName) {
        EmployeeFullName = employeeFullName;
    }

    /**
     * Read by the list to draw the check state; it reflects the last setSelected call.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
