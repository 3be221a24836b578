/*
 * Holds a published salary month as four strings, the month, year, publish date and publish
 * status, each behind a plain getter and setter.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One published salary month row.
 */
public class PublishedSalaryPOJO {

    /**
     * Text, so sorting by it compares strings: month "10" sorts before "9" unless the caller
     * parses the values first.
     */
    private String SalaryMonth;
    private String SalaryYear;
    private String PublishDate;
    /**
     * Free text; no allowed status values are checked here.
     */
    private String PublishStatus;

    public String getSalaryMonth() {
        return SalaryMonth;
    }

    public void setSalaryMonth(String salaryMonth) {
        SalaryMonth = salaryMonth;
    }

    public String getSalaryYear() {
        return SalaryYear;
    }

    public void setSalaryYear(String salaryYear) {
        SalaryYear = salaryYear;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public String getPublishStatus() {
        return PublishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        PublishStatus = publishStatus;
    }
}
