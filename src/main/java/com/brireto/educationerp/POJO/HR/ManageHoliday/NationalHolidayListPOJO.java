/*
 * Holds one holiday's id, name, remarks, two date strings and a status, each read and written
 * through its own getter and setter with no checks or conversion.
 */
package com.brireto.educationerp.POJO.HR.ManageHoliday;

/**
 * One holiday row of the National Holiday list.
 */
public class NationalHolidayListPOJO {

    private String HolidayId;
    private String HolidayName;
    private String Remarks;
    /**
     * Kept separately from HolidayDate; neither date is derived from the other, so a caller that
     * changes one must also set the other if both should agree.
     */
    private String DiaplayHolidayDate;
    private String HolidayDate;
    /**
     * Free text; no status values are defined or checked here.
     */
    private String Status;

    public String getHolidayId() {
        return HolidayId;
    }

    public void setHolidayId(String holidayId) {
        HolidayId = holidayId;
    }

    public String getHolidayName() {
        return HolidayName;
    }

    public void setHolidayName(String holidayName) {
        HolidayName = holidayName;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getDiaplayHolidayDate() {
        return DiaplayHolidayDate;
    }

    public void setDiaplayHolidayDate(String diaplayHolidayDate) {
        DiaplayHolidayDate = diaplayHolidayDate;
    }

    public String getHolidayDate() {
        return HolidayDate;
    }

    public void setHolidayDate(String holidayDate) {
        HolidayDate = holidayDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
