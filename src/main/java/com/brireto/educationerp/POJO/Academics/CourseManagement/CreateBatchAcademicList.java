/*
 * Pairs academic_id with academic_name as Strings. The setters assign through this. because each
 * parameter has the field's exact name and would otherwise shadow it.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class CreateBatchAcademicList {
    String academic_id,academic_name;

    public String getAcademic_name() {
        return academic_name;
    }

    public void setAcademic_name(String academic_name) {
        this.academic_name = academic_name;
    }

    public String getAcademic_id() {
        return academic_id;
    }

    public void setAcademic_id(String academic_id) {
        this.academic_id = academic_id;
    }
}
