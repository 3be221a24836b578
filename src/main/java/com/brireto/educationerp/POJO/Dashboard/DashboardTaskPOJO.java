/*
 * Carries one task's four text values (TaskID, TaskTitle, TaskDesc and TaskStatus) through getter
 * and setter pairs that store and return them unchanged.
 */
package com.brireto.educationerp.POJO.Dashboard;

public class DashboardTaskPOJO {

    /**
     * Even TaskID and TaskStatus are Strings, so comparisons work on text, and all four start
     * null.
     */
    String TaskID,TaskTitle,TaskDesc,TaskStatus;

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getTaskTitle() {
        return TaskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        TaskTitle = taskTitle;
    }

    public String getTaskDesc() {
        return TaskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        TaskDesc = taskDesc;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        TaskStatus = taskStatus;
    }
}
