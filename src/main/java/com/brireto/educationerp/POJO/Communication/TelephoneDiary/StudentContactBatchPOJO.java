package com.brireto.educationerp.POJO.Communication.TelephoneDiary;

/**
 * One batch name of the telephone diary batch spinner.
 */
public class StudentContactBatchPOJO {

    /**
     * Holds only a name and no id, so batches can be told apart only by their text.
     */
    private String BatchName;

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }
}
