/*
 * Carries a chosen address (title, snippet, area id and coordinates) as a bus event; it is filled
 * through setters and read through getters.
 */
package com.user.bus;

/**
 * 搜索地址页选中的地址
 */
public class AddressSearchBus {
    private String title;
    private String snippet;
    /**
     * Fields that are never set keep Java defaults: 0 for areaId, 0.0 for lat and lng, and null
     * for the strings.
     */
    private int areaId;
    private double lat;
    private double lng;

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getAreaId() {
        return areaId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
