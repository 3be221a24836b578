/*
 * Holds an admission category's ID and name as plain strings; both start null, and the setters
 * store any value without checking that the two match.
 */
package com.brireto.educationerp.POJO.Student.Student;

public class AdmissionCategoryMainPOJO {

    String AdmissionCategoryID,CatgeoryNAme;

    public String getAdmissionCategoryID() {
        return AdmissionCategoryID;
    }

    public void setAdmissionCategoryID(String admissionCategoryID) {
        AdmissionCategoryID = admissionCategoryID;
    }

    public String getCatgeoryNAme() {
        return CatgeoryNAme;
    }

    public void setCatgeoryNAme(String catgeoryNAme) {
        CatgeoryNAme = catgeoryNAme;
    }
}
