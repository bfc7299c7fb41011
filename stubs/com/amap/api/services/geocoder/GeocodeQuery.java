// Stand-in for AMap's GeocodeQuery (the city is not used: the table holds one city).
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    final String name;

    public GeocodeQuery(String locationName, String city) {
        this.name = locationName;
    }
}
