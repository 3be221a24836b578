/*
 * Holds one row of the theory attendance table as five strings, written by the setters and
 * returned unchanged by the getters. Nothing here converts or validates the numbers, so a
 * percentage such as "85.5" stays text, and an unset field reads back as null.
 */
package com.brireto.educationerp.POJO.StudentModule;

/**
 * One subject's theory attendance totals for the student.
 */
public class StudentTheoryAttendancePOJO {

    private String Subject;
    private String Total;
    private String Percentage;
    private String Present;
    private String AL;

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }

    public String getPresent() {
        return Present;
    }

    public void setPresent(String present) {
        Present = present;
    }

    public String getAL() {
        return AL;
    }

    public void setAL(String AL) {
        this.AL = AL;
    }
}
