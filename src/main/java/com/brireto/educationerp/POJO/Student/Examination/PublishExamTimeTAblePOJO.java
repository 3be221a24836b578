/*
 * Holds one published exam timetable row: publish ID, exam name, start, end and publish dates,
 * timetable ID, batch and section IDs with names, and a marksheet view flag. Each value is a
 * String set and returned unchanged, and it reads null until its setter runs. Dates are not
 * parsed, and the flag is not limited to any set of values.
 */
package com.brireto.educationerp.POJO.Student.Examination;

public class PublishExamTimeTAblePOJO
{
    String PublishID, ExamNAme, StartDate, EndDate, TimeTableID, PublishDate, ISVIEWMARKSHEET;
    String BAtchID, SectionID, BatchNAme, SectionNAme;

    /**
     * ISVIEWMARKSHEET is plain text, so a test against it must match the exact string the setter
     * stored, including case.
     */
    public String getISVIEWMARKSHEET() {
        return ISVIEWMARKSHEET;
    }

    public void setISVIEWMARKSHEET(String ISVIEWMARKSHEET) {
        this.ISVIEWMARKSHEET = ISVIEWMARKSHEET;
    }

    public String getPublishID() {
        return PublishID;
    }

    public void setPublishID(String publishID) {
        PublishID = publishID;
    }

    public String getExamNAme() {
        return ExamNAme;
    }

    public void setExamNAme(String examNAme) {
        ExamNAme = examNAme;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public String getBatchNAme() {
        return BatchNAme;
    }

    public void setBatchNAme(String batchNAme) {
        BatchNAme = batchNAme;
    }

    public String getSectionNAme() {
        return SectionNAme;
    }

    public void setSectionNAme(String sectionNAme) {
        SectionNAme = sectionNAme;
    }

    public String getTimeTableID() {
        return TimeTableID;
    }

    public void setTimeTableID(String timeTableID) {
        TimeTableID = timeTableID;
    }

    public String getBAtchID() {
        return BAtchID;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is required; without it
     * the assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setBAtchID(String BAtchID) {
        this.BAtchID = BAtchID;
    }

    public String getSectionID() {
        return SectionID;
    }

    public void setSectionID(String SectionID) {
        this.SectionID = SectionID;
    }
}
