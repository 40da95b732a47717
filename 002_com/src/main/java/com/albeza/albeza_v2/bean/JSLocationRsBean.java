/*
 * Carries a latitude and longitude as two strings, and the setters store each value unchanged,
 * with no range or format check, so callers must supply the exact text they want passed on.
 */
package com.albeza.albeza_v2.bean;

/**
 * Location handed to the web page through locationData(json).
 */
public class JSLocationRsBean {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
