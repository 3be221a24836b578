/*
 * Carries one state's id and name together with its country's id and name, plus a default value,
 * all as independent strings. Nothing here links the state fields to the country fields, so
 * whoever fills the object must keep the pair consistent.
 */
package com.brireto.educationerp.POJO.Settings.Configuration;

public class StateListForCity {
    String StateId, StateName, CountryId, CountryName ,defaultValue;

    public String getDefaultValue() {
        return defaultValue;
    }
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }


    public String getCountryName() {
        return CountryName;
    }
    /**
     * The field is capitalized and the parameter is not, so the bare name refers to the field;
     * renaming the parameter to match the field would turn this into a self-assignment that leaves
     * the field null.
     */
    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getCountryId() {
        return CountryId;
    }
    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public String getStateName() {
        return StateName;
    }
    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getStateId() {
        return StateId;
    }
    public void setStateId(String stateId) {
        StateId = stateId;
    }
}
