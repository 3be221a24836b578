/*
 * Stores a batch id, a batch name and a check flag, and each getter returns exactly what its
 * setter stored.
 */
package com.brireto.educationerp.POJO.Administration.Fees;

/**
 * One batch in a multi-select batch list, with its check state.
 */
public class BatchMultiSelectPOJO {

    private String BatchId;
    private String BatchName;
    /**
     * Java defaults this to false, so a new entry is unchecked until setSelected(true) is called.
     */
    private boolean isSelected;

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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
