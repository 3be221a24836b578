/*
 * Holds one country's name and id as two strings, each set and read through a plain accessor pair.
 */
package com.brireto.educationerp.POJO.Settings.Configuration;

/**
 * One country row of the Country list.
 */
public class CountryPOJO {

    private String Country_name;
    private String Country_id;

    public String getCountry_name() {
        return Country_name;
    }

    public void setCountry_name(String country_name) {
        Country_name = country_name;
    }

    public String getCountry_id() {
        return Country_id;
    }

    public void setCountry_id(String country_id) {
        Country_id = country_id;
    }
}
