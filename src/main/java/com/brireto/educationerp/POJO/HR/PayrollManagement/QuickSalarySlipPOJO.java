/*
 * Carries eleven string fields in two groups: the salary month, year, publish date, salary id and
 * gross salary, and a set of upper-case fields for a survey id, a name, two links and two display
 * dates. The accessors only read and write, so a row filled for one group keeps null in every
 * field of the other.
 */
package com.brireto.educationerp.POJO.HR.PayrollManagement;

/**
 * One row of the quick salary slip list; the quick survey list uses the same type.
 */
public class QuickSalarySlipPOJO {

    private String SalaryMonth;
    private String SalaryYear;
    private String PublishDate;
    private String SalaryId;
    /**
     * Text rather than a number; any total over rows must parse each value first.
     */
    private String GrossSalary;
    /**
     * setSURVEYID, setURL, setEDITURL and the two date setters assign through this because each
     * parameter has its field's exact name; dropping the prefix would leave the field null.
     */
    private String SURVEYID;
    /**
     * The field name starts with Get, so its accessors are getGetSURVEYNAME and setGetSURVEYNAME,
     * and code that asks for getSURVEYNAME will not reach it.
     */
    private String GetSURVEYNAME;
    private String URL;
    private String EDITURL;
    /**
     * Only display forms of the two dates are kept, with no raw date beside them to parse or sort
     * on.
     */
    private String DISPLAYSURVEYDATE;
    private String DISPLAYCREATEDDATE;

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

    public String getSalaryId() {
        return SalaryId;
    }

    public void setSalaryId(String salaryId) {
        SalaryId = salaryId;
    }

    public String getGrossSalary() {
        return GrossSalary;
    }

    public void setGrossSalary(String grossSalary) {
        GrossSalary = grossSalary;
    }

    public String getSURVEYID() {
        return SURVEYID;
    }

    public void setSURVEYID(String SURVEYID) {
        this.SURVEYID = SURVEYID;
    }

    public String getGetSURVEYNAME() {
        return GetSURVEYNAME;
    }

    public void setGetSURVEYNAME(String getSURVEYNAME) {
        GetSURVEYNAME = getSURVEYNAME;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getEDITURL() {
        return EDITURL;
    }

    public void setEDITURL(String EDITURL) {
        this.EDITURL = EDITURL;
    }

    public String getDISPLAYSURVEYDATE() {
        return DISPLAYSURVEYDATE;
    }

    public void setDISPLAYSURVEYDATE(String DISPLAYSURVEYDATE) {
        this.DISPLAYSURVEYDATE = DISPLAYSURVEYDATE;
    }

    public String getDISPLAYCREATEDDATE() {
        return DISPLAYCREATEDDATE;
    }

    public void setDISPLAYCREATEDDATE(String DISPLAYCREATEDDATE) {
        this.DISPLAYCREATEDDATE = DISPLAYCREATEDDATE;
    }
}
