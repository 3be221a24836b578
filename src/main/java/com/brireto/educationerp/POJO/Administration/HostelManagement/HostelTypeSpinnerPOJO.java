/*
 * Holds a hostel type id and name together with an employee id and full name, as four Strings with
 * plain getters and setters. The two pairs are independent: setting the hostel type leaves the
 * employee fields as they were, and all four are null until set.
 */
package com.brireto.educationerp.POJO.Administration.HostelManagement;

public class HostelTypeSpinnerPOJO {
    String HostelTypeID,HostelTypeName,EmployeeId,FullName;

    public String getHostelTypeID() {
        return HostelTypeID;
    }

    public void setHostelTypeID(String hostelTypeID) {
        HostelTypeID = hostelTypeID;
    }

    public String getHostelTypeName() {
        return HostelTypeName;
    }

    public void setHostelTypeName(String hostelTypeName) {
        HostelTypeName = hostelTypeName;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }
}
