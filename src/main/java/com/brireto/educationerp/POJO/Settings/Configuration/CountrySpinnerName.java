package com.brireto.educationerp.POJO.Settings.Configuration;

/**
 * One country name of the country spinner on the State screen.
 */
public class CountrySpinnerName {

    /**
     * Only the name is held, so a chosen entry carries no country id.
     */
    private String CountryName;

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }
}
