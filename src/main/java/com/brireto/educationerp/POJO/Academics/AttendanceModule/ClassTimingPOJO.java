/*
 * Stores four String values (ClassTimingId, ClassTimingName, StartTime and EndTime), each with a
 * getter and a setter that keep the value exactly as given.
 */
package com.brireto.educationerp.POJO.Academics.AttendanceModule;

public class ClassTimingPOJO {
    /**
     * These fields are package-private and start as null. The times are kept as text, so they
     * compare as strings unless a caller parses them.
     */
    String ClassTimingId, ClassTimingName, StartTime, EndTime;

    public String getClassTimingId() {
        return ClassTimingId;
    }

    public void setClassTimingId(String classTimingId) {
        ClassTimingId = classTimingId;
    }

    public String getClassTimingName() {
        return ClassTimingName;
    }

    public void setClassTimingName(String classTimingName) {
        ClassTimingName = classTimingName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }
}
