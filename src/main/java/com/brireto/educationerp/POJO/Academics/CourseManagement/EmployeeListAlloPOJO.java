/*
 * Pairs EMployeeId with EmployeeName as Strings, each behind a getter and a setter. Both are null
 * until set, and no value is checked.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class EmployeeListAlloPOJO {
    String EMployeeId, EmployeeName;

    public String getEMployeeId() {
        return EMployeeId;
    }

    public void setEMployeeId(String EMployeeId) {
        this.EMployeeId = EMployeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }
}
