/*
 * Pairs a BatchId with a BatchName as Strings. Each is stored and returned unchanged by its setter
 * and getter, and is null until set.
 */
package com.brireto.educationerp.POJO.Academics.CourseManagement;

public class BatchSpinnerList {
    String BatchId, BatchName;

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }
}
