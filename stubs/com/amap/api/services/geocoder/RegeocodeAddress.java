// Stand-in for AMap's RegeocodeAddress: the address of a place of the table.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.List;

public class RegeocodeAddress {

    private final Places.Place place;
    private final List<PoiItem> pois;

    RegeocodeAddress(Places.Place place, List<PoiItem> pois) {
        this.place = place;
        this.pois = pois;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public String getBuilding() {
        return place.name;
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(place.address, "");
    }

    public String getAdCode() {
        return place.adCode;
    }

    public String getCity() {
        return place.city;
    }
}
