/*
 * Pairs a batch ID with a batch name as two package-private Strings, both null until set, with
 * plain getters and setters.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

public class ClassTimingBatchSpinnerPOJO {
    String BatchId ;
    String BatchName;

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }
}
