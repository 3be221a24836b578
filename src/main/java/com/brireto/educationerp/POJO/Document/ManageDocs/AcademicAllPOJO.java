/*
 * Pairs an AcademicId with its AcademicName as text, and each is set and read unchanged through a
 * setter and getter.
 */
package com.brireto.educationerp.POJO.Document.ManageDocs;

public class AcademicAllPOJO {

    /**
     * Both start null.
     */
    String AcademicId,AcademicName;

    public String getAcademicId() {
        return AcademicId;
    }

    public void setAcademicId(String academicId) {
        AcademicId = academicId;
    }

    public String getAcademicName() {
        return AcademicName;
    }

    public void setAcademicName(String academicName) {
        AcademicName = academicName;
    }
}
