package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * Id and name of one month, an entry of the salary month spinner.
 */
public class FillMOnthPOJO {

    private String MonthName;
    /**
     * MonthId is a String, so sorting by it gives text order: "10" comes before "2".
     */
    private String MonthId;

    public String getMonthName() {
        return MonthName;
    }

    public void setMonthName(String monthName) {
        MonthName = monthName;
    }

    public String getMonthId() {
        return MonthId;
    }

    public void setMonthId(String monthId) {
        MonthId = monthId;
    }
}
