/*
 * Holds a DivisionId and a DivisionNAme as Strings. Each setter stores its argument unchanged, and
 * each getter returns it, or null before it is set.
 */
package com.brireto.educationerp.POJO.Academics.AttendanceModule;

public class StudentAttDivisionPOJO {
    String DivisionId,DivisionNAme;

    public String getDivisionId() {
        return DivisionId;
    }

    public void setDivisionId(String divisionId) {
        DivisionId = divisionId;
    }

    public String getDivisionNAme() {
        return DivisionNAme;
    }

    public void setDivisionNAme(String divisionNAme) {
        DivisionNAme = divisionNAme;
    }
}
