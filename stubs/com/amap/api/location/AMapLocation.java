// Stand-in for AMap's AMapLocation: a fix at a place of the table (error code 0).
package com.amap.api.location;

import com.amap.api.services.core.Places;

public class AMapLocation {

    private final Places.Place place;

    AMapLocation(Places.Place place) {
        this.place = place;
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public double getLatitude() {
        return place.lat;
    }

    public double getLongitude() {
        return place.lng;
    }

    public String getCity() {
        return place.city;
    }

    public String getCityCode() {
        return place.cityCode;
    }

    public String getAdCode() {
        return place.adCode;
    }
}
