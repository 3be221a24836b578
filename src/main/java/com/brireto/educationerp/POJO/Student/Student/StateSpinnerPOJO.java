/*
 * Holds a state's ID and name as strings, both null until set and stored by the setters without
 * validation.
 */
package com.brireto.educationerp.POJO.Student.Student;

public class StateSpinnerPOJO {

    String  StateID,StateName;

    public String getStateID() {
        return StateID;
    }

    public void setStateID(String stateID) {
        StateID = stateID;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }
}
