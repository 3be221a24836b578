/*
 * Carries one login-history record as Strings: location, login and logout display dates, source
 * IP, browser, platform and user location, each with its own getter and setter, and no logic of
 * its own.
 */
package com.brireto.educationerp.POJO;

public class LoginHistoryPOJO {
    String Location;
    String DisplayLoginDate;
    /**
     * The dates are kept as display text; nothing here parses or formats them.
     */
    String DisplayLogoutDate;
    String SourceIP;
    String Browser;
    String Platform;
    /**
     * Separate from Location; each has its own setter, so they can hold different values.
     */
    String UserLocation;

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        // No "this." is needed because the field name starts uppercase and the parameter
        // lowercase, so the parameter does not shadow the field.
        Location = location;
    }

    public String getDisplayLoginDate() {
        return DisplayLoginDate;
    }

    public void setDisplayLoginDate(String displayLoginDate) {
        DisplayLoginDate = displayLoginDate;
    }

    public String getDisplayLogoutDate() {
        return DisplayLogoutDate;
    }

    public void setDisplayLogoutDate(String displayLogoutDate) {
        DisplayLogoutDate = displayLogoutDate;
    }

    public String getSourceIP() {
        return SourceIP;
    }

    public void setSourceIP(String sourceIP) {
        SourceIP = sourceIP;
    }

    public String getBrowser() {
        return Browser;
    }

    public void setBrowser(String browser) {
        Browser = browser;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public String getUserLocation() {
        return UserLocation;
    }

    public void setUserLocation(String userLocation) {
        UserLocation = userLocation;
    }
}
