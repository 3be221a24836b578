/*
 * Wraps one graduation year kept as text, not a number, so arithmetic or sorting on it needs
 * parsing first.
 */
package com.brireto.educationerp.POJO.Student.Student;

public class GraduationYearPOJO {

   String graduationYear;

    public String getGraduationYear() {
        return graduationYear;
    }

    public void setGraduationYear(String graduationYear) {
        this.graduationYear = graduationYear;
    }
}
