/*
 * Pairs a class batch ID with its name as two Strings, both null until set. The this qualifier in
 * each setter is needed because the parameter shadows the field.
 */
package com.brireto.educationerp.POJO.Academics.TimeTable;

public class AllocationBatchSpinnerPOJO {

    String classBAtchID ;
    String classBatchName;

    public String getClassBAtchID() {
        return classBAtchID;
    }

    public void setClassBAtchID(String classBAtchID) {
        this.classBAtchID = classBAtchID;
    }

    public String getClassBatchName() {
        return classBatchName;
    }

    public void setClassBatchName(String classBatchName) {
        this.classBatchName = classBatchName;
    }
}
