/*
 * Pairs a LabCategoryId with a LabCategoryName as Strings, each with one getter and one setter; no
 * value is checked.
 */
package com.brireto.educationerp.POJO.Academics.AttendanceModule;

public class LabClassBatchSpinnerPOJO {
    String LabCategoryId, LabCategoryName;

    public String getLabCategoryId() {
        return LabCategoryId;
    }

    public void setLabCategoryId(String labCategoryId) {
        LabCategoryId = labCategoryId;
    }

    public String getLabCategoryName() {
        return LabCategoryName;
    }

    public void setLabCategoryName(String labCategoryName) {
        LabCategoryName = labCategoryName;
    }
}
