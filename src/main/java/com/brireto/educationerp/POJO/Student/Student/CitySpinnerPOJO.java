package com.brireto.educationerp.POJO.Student.Student;

/**
 * Id and name of one city, an entry of a city spinner.
 */
public class CitySpinnerPOJO {

    /**
     * Id and name are plain text and read null until set.
     */
    private String CityId;
    private String CityName;

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }
}
