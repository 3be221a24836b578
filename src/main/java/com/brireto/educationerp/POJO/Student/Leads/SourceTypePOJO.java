/*
 * Holds a source type's ID and name as strings, null until set; SourcTypeSpinnerPOJO has identical
 * fields, yet values must be copied between the two types by hand.
 */
package com.brireto.educationerp.POJO.Student.Leads;

public class SourceTypePOJO {

    String SourceTypeID,SourceTypeName;

    public String getSourceTypeID() {
        return SourceTypeID;
    }

    public void setSourceTypeID(String sourceTypeID) {
        SourceTypeID = sourceTypeID;
    }

    public String getSourceTypeName() {
        return SourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        SourceTypeName = sourceTypeName;
    }
}
