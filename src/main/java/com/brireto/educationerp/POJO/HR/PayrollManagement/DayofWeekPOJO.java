package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * Id and name of one week day, an entry of the day spinner.
 */
public class DayofWeekPOJO {

    /**
     * DayId is text, so ordering by it is text order, not numeric order.
     */
    private String DayId;
    private String DayName;

    public String getDayId() {
        return DayId;
    }

    public void setDayId(String dayId) {
        DayId = dayId;
    }

    public String getDayName() {
        return DayName;
    }

    public void setDayName(String dayName) {
        DayName = dayName;
    }
}
