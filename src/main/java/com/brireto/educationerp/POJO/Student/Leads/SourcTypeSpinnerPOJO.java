/*
 * Holds a source type's ID and name as strings, null until set; it has the same fields as
 * SourceTypePOJO but is a separate, unrelated type.
 */
package com.brireto.educationerp.POJO.Student.Leads;

public class SourcTypeSpinnerPOJO {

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
