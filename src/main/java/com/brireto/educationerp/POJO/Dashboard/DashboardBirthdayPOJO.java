/*
 * Carries three text values (Fullname, DesignationName and birthdate) through getter and setter
 * pairs that store and return them unchanged.
 */
package com.brireto.educationerp.POJO.Dashboard;

public class DashboardBirthdayPOJO {

    /**
     * All three start null, and birthdate is plain text with no enforced format.
     */
    String Fullname,DesignationName,birthdate;

    public String getFullname() {
        return Fullname;
    }

    public void setFullname(String fullname) {
        Fullname = fullname;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    public void setDesignationName(String designationName) {
        DesignationName = designationName;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }
}
