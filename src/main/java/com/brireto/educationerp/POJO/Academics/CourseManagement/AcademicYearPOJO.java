/*
 * Holds one academic year as plain strings behind paired getters and setters, with no checks or
 * conversion.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

/**
 * One academic year row of the Academic Year list: id, name, start and end dates and status.
 */
public class AcademicYearPOJO {

    private String Academic_id;
    private String Academic_name;
    /**
     * The start and end dates are kept in whatever string form they are set; nothing here parses
     * them or compares them.
     */
    private String Academic_startDate;
    private String Academic_endDate;
    /**
     * Academic_status and Status are two separate fields, and each is set and read on its own.
     */
    private String Academic_status;
    private String Status;

    public String getAcademic_id() {
        return Academic_id;
    }

    public void setAcademic_id(String academic_id) {
        Academic_id = academic_id;
    }

    public String getAcademic_name() {
        return Academic_name;
    }

    public void setAcademic_name(String academic_name) {
        Academic_name = academic_name;
    }

    public String getAcademic_startDate() {
        return Academic_startDate;
    }

    public void setAcademic_startDate(String academic_startDate) {
        Academic_startDate = academic_startDate;
    }

    public String getAcademic_endDate() {
        return Academic_endDate;
    }

    public void setAcademic_endDate(String academic_endDate) {
        Academic_endDate = academic_endDate;
    }

    public String getAcademic_status() {
        return Academic_status;
    }

    public void setAcademic_status(String academic_status) {
        Academic_status = academic_status;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
