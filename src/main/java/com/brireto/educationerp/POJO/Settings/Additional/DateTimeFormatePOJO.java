package com.brireto.educationerp.POJO.Settings.Additional;

/**
 * Id and name of one date format, an entry of the date format list.
 */
public class DateTimeFormatePOJO {

    /**
     * Id and name are kept as given text. The name is not parsed or checked as a date pattern
     * here.
     */
    private String DateFormateId;
    private String DateFormateName;

    public String getDateFormateId() {
        return DateFormateId;
    }

    public void setDateFormateId(String dateFormateId) {
        DateFormateId = dateFormateId;
    }

    public String getDateFormateName() {
        return DateFormateName;
    }

    public void setDateFormateName(String dateFormateName) {
        DateFormateName = dateFormateName;
    }
}
