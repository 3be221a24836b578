/*
 * Holds a country's ID and name as strings, both null until set; the setters accept any text, so
 * the format of an ID is never checked.
 */
package com.brireto.educationerp.POJO.Student.Student;

public class CountrySpinnerPOJO {

    String CountryId,CountryNAme;

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public String getCountryNAme() {
        return CountryNAme;
    }

    public void setCountryNAme(String countryNAme) {
        CountryNAme = countryNAme;
    }
}
