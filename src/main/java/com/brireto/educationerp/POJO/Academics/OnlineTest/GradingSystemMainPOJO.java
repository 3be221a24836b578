/*
 * Mutable holder of seven strings for a grading entry: minimum and maximum marks, grade name,
 * title name, status name, a delete status and a category id. Each accessor reads or writes one
 * field directly, with no parsing or checks.
 */
package com.brireto.educationerp.POJO.Academics.OnlineTest;

public class GradingSystemMainPOJO {
    /**
     * Both mark bounds are strings and nothing ties minMarks to maximumMarks, so a minimum above
     * the maximum is stored as given.
     */
    String minMarks;
    String gradeName;
    /**
     * Held as text; this class gives no meaning to its values.
     */
    String deleteStatus;
    String maximumMarks;
    String gradTitleName;
    String statusName;
    String gradeCatId;

    public String getGradeCatId() {
        return gradeCatId;
    }

    public void setGradeCatId(String gradeCatId) {
        this.gradeCatId = gradeCatId;
    }

    public String getGradTitleName() {
        return gradTitleName;
    }

    public void setGradTitleName(String gradTitleName) {
        this.gradTitleName = gradTitleName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getMaximumMarks() {
        return maximumMarks;
    }

    public void setMaximumMarks(String maximumMarks) {
        this.maximumMarks = maximumMarks;
    }

    public String getMinMarks() {
        return minMarks;
    }

    public void setMinMarks(String minMarks) {
        this.minMarks = minMarks;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
}
