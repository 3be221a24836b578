/*
 * Holds one city row as country, state and city id/name pairs, all strings, each set and read
 * through its own accessor pair with no checks between them.
 */
package com.brireto.educationerp.POJO.Settings.Configuration;

/**
 * One city row of the City list, with its state and country.
 */
public class CityPOJO {

    /**
     * Each level's id and name are set separately, and nothing checks that the state belongs to
     * the country or the city to the state; a caller changing one level must keep both its fields
     * and the levels under it in agreement.
     */
    private String Country_id;
    private String Country_name;
    private String State_id;
    private String State_name;
    private String City_id;
    private String City_name;

    public String getCountry_id() {
        return Country_id;
    }

    public void setCountry_id(String country_id) {
        Country_id = country_id;
    }

    public String getCountry_name() {
        return Country_name;
    }

    public void setCountry_name(String country_name) {
        Country_name = country_name;
    }

    public String getState_id() {
        return State_id;
    }

    public void setState_id(String state_id) {
        State_id = state_id;
    }

    public String getState_name() {
        return State_name;
    }

    public void setState_name(String state_name) {
        State_name = state_name;
    }

    public String getCity_id() {
        return City_id;
    }

    public void setCity_id(String city_id) {
        City_id = city_id;
    }

    public String getCity_name() {
        return City_name;
    }

    public void setCity_name(String city_name) {
        City_name = city_name;
    }
}
