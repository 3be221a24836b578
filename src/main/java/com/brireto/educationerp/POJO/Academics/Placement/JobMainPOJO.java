/*
 * Carries one job posting record as thirteen String fields covering the recruiter, the job, its
 * dates, its tallies, salary, status and interview date. Every value is stored and returned as the
 * same String, including the numeric-looking Vacancy, TotalApply, JobSelected, JobRejected and
 * Salary. Comparing or summing them needs conversion by the caller, and sorting them as Strings
 * orders by characters, so "10" comes before "9". Fields start null and are package-private, so
 * same-package code can bypass the setters.
 */
package com.brireto.educationerp.POJO.Academics.Placement;

public class JobMainPOJO {

    String RecruiterId ;
    String RecruiterName  ;
    String JobId ;
    String JobTitle ;
    /**
     * StartDate and EndDate are plain Strings; nothing here checks that either parses as a date or
     * that the end follows the start.
     */
    String StartDate ;
    String EndDate ;
    String Vacancy ;
    String TotalApply ;
    String JobSelected;
    String JobRejected  ;
    String Salary ;
    String Status ;
    /**
     * Spelled InterViewDate, and the getter and setter use that same spelling.
     */
    String InterViewDate ;

    public String getRecruiterId() {
        return RecruiterId;
    }

    public void setRecruiterId(String recruiterId) {
        RecruiterId = recruiterId;
    }

    public String getRecruiterName() {
        return RecruiterName;
    }

    public void setRecruiterName(String recruiterName) {
        RecruiterName = recruiterName;
    }

    public String getJobId() {
        return JobId;
    }

    public void setJobId(String jobId) {
        JobId = jobId;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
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

    public String getVacancy() {
        return Vacancy;
    }

    public void setVacancy(String vacancy) {
        Vacancy = vacancy;
    }

    public String getTotalApply() {
        return TotalApply;
    }

    public void setTotalApply(String totalApply) {
        TotalApply = totalApply;
    }

    public String getJobSelected() {
        return JobSelected;
    }

    public void setJobSelected(String jobSelected) {
        JobSelected = jobSelected;
    }

    public String getJobRejected() {
        return JobRejected;
    }

    public void setJobRejected(String jobRejected) {
        JobRejected = jobRejected;
    }

    public String getSalary() {
        return Salary;
    }

    public void setSalary(String salary) {
        Salary = salary;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getInterViewDate() {
        return InterViewDate;
    }

    public void setInterViewDate(String interViewDate) {
        InterViewDate = interViewDate;
    }
}
