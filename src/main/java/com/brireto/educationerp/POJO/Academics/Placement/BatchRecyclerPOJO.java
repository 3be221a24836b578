/*
 * Stores a batch id, a batch name and a check flag, and each getter returns exactly what its
 * setter stored.
 */
package com.brireto.educationerp.POJO.Academics.Placement;

/**
 * One batch in a checkbox batch list, with its check state.
 */
public class BatchRecyclerPOJO {

    private String BatchID;
    private String BatchName;
    /**
     * Java defaults this to false, so a new entry is unchecked until setSelected(true) is called.
     */
    private boolean isSelected;

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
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
