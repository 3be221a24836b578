/*
 * Pairs an employee id and full name with a selection flag for a checkbox list.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

/**
 * One employee in a checkbox employee list, with its check state.
 */
public class EmployeeListPOJO {

    private String EmployeeId;
    private String EmployeeFullName;
    /**
     * Defaults to false, so a newly built row starts unchecked.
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
     * Returns the value from the last setSelected call, or false before any call.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
