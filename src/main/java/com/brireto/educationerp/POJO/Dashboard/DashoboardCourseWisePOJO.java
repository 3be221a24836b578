/*
 * Pairs a courseName with a noOfCount, both stored as text.
 */
package com.brireto.educationerp.POJO.Dashboard;

public class DashoboardCourseWisePOJO {

    /**
     * noOfCount is a String, so callers must parse it before doing arithmetic.
     */
    String courseName,noOfCount;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getNoOfCount() {
        return noOfCount;
    }

    public void setNoOfCount(String noOfCount) {
        this.noOfCount = noOfCount;
    }
}
