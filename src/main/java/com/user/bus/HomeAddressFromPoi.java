/*
 * Holds a city name, a text content and an AMap LatLonPoint together, each readable and
 * replaceable through its own getter and setter.
 */
package com.user.bus;

import com.amap.api.services.core.LatLonPoint;

public class HomeAddressFromPoi {

    /**
     * The empty-string default never survives construction, because the only constructor always
     * overwrites it; passing null leaves the field null.
     */
    private String cityName = "";
    private String content;
    private LatLonPoint latLonPoint;

    public HomeAddressFromPoi(String cityName, String content, LatLonPoint latLonPoint) {
        this.cityName = cityName;
        this.content = content;
        this.latLonPoint = latLonPoint;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContent() {
        return content;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }
}
