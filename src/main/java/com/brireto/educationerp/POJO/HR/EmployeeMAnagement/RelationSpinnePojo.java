package com.brireto.educationerp.POJO.HR.EmployeeMAnagement;

/**
 * Holds one relation choice, which is a name only and has no id.
 */
public class RelationSpinnePojo {

    String RelationName;

    public String getRelationName() {
        return RelationName;
    }

    public void setRelationName(String relationName) {
        RelationName = relationName;
    }
}
