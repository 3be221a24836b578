package com.brireto.educationerp.POJO.Document.Certificate;

/**
 * Id and name of one batch, an entry of a batch list.
 */
public class StudentCertiBatchSpinnerPOJO {

    /**
     * Unlike StudentContactBatchPOJO, this type carries an id as well as the name.
     */
    private String BatchID;
    private String BatchName;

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
}
