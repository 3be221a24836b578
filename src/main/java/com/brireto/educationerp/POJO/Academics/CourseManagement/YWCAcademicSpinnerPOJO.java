/*
 * Pairs ywc_academic_id with ywc_academic_name as Strings that start null. The setters use this.
 * because each parameter shares its field's name.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class YWCAcademicSpinnerPOJO {
    String ywc_academic_name,ywc_academic_id;

    public String getYwc_academic_id() {
        return ywc_academic_id;
    }

    public void setYwc_academic_id(String ywc_academic_id) {
        this.ywc_academic_id = ywc_academic_id;
    }

    public String getYwc_academic_name() {
        return ywc_academic_name;
    }

    public void setYwc_academic_name(String ywc_academic_name) {
        this.ywc_academic_name = ywc_academic_name;
    }
}
