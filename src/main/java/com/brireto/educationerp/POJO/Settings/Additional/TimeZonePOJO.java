package com.brireto.educationerp.POJO.Settings.Additional;

/**
 * Id and name of one time zone, an entry of the time zone list.
 */
public class TimeZonePOJO {

    /**
     * Id and name are plain text and are not checked against any time zone here.
     */
    private String ZoneId;
    private String ZoneName;

    public String getZoneId() {
        return ZoneId;
    }

    public void setZoneId(String zoneId) {
        ZoneId = zoneId;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }
}
