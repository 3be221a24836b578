/*
 * Holds one state row as a country id/name pair and a state id/name pair, all strings, each set
 * and read through its own accessor pair.
 */
package com.brireto.educationerp.POJO.Settings.Configuration;

/**
 * One state row of the State list, with its country.
 */
public class StatePOJO {

    /**
     * The country fields are set separately from the state fields, so nothing here ensures the
     * country id matches the country name or the state.
     */
    private String Country_id;
    private String Country_name;
    private String State_id;
    private String State_name;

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
}
