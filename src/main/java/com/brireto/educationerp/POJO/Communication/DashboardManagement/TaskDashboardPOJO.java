/*
 * Holds one task row as six text fields, and each getter returns exactly what its setter stored,
 * with no checks or conversion.
 */
package com.brireto.educationerp.POJO.Communication.DashboardManagement;

/**
 * One task row of the dashboard task list.
 */
public class TaskDashboardPOJO {

    private String TaskId;
    /**
     * The field and its accessors keep the name TAskTitle, so any code that reads or writes this
     * title must use getTAskTitle and setTAskTitle.
     */
    private String TAskTitle;
    private String Description;
    private String DisplayTaskDate;
    private String TaskStatus;
    private String EditDeleteFlag;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTAskTitle() {
        return TAskTitle;
    }

    public void setTAskTitle(String TAskTitle) {
        // The parameter has the same name as the field, so this.TAskTitle is needed to assign the
        // field rather than the parameter to itself.
        this.TAskTitle = TAskTitle;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDisplayTaskDate() {
        return DisplayTaskDate;
    }

    public void setDisplayTaskDate(String displayTaskDate) {
        DisplayTaskDate = displayTaskDate;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        TaskStatus = taskStatus;
    }

    public String getEditDeleteFlag() {
        return EditDeleteFlag;
    }

    public void setEditDeleteFlag(String editDeleteFlag) {
        EditDeleteFlag = editDeleteFlag;
    }
}
