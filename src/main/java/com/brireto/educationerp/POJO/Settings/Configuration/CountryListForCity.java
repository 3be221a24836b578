package com.brireto.educationerp.POJO.Settings.Configuration;

/**
 * One country name of the country spinner on the City screen.
 */
public class CountryListForCity {

    /**
     * Id and name are kept apart as text, and an unset field reads null.
     */
    private String CountryId;
    private String CountryName;

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }
}
