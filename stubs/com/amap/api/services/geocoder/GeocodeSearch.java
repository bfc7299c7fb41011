// Stand-in for AMap's GeocodeSearch (the real one asks the maker's remote service): answers from Places with code 1000 on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    // Reverse geocode: the address of the nearest place, with the places within the query's radius as its POIs.
    public void getFromLocationAsyn(RegeocodeQuery query) {
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place place : Places.near(Places.LIST, query.point, query.radius, true)) {
            pois.add(place.toPoiItem());
        }
        Places.Place nearest = Places.near(Places.LIST, query.point, Float.MAX_VALUE, true).get(0);
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(nearest, pois));
        handler.post(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    // Geocode by name: the places whose name or address the text contains (or contains the text),
    // else the places of a district the text names.
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> byName = new ArrayList<>();
        List<GeocodeAddress> byDistrict = new ArrayList<>();
        for (Places.Place place : Places.LIST) {
            if (query.name.contains(place.name) || place.name.contains(query.name)
                    || query.name.contains(place.address) || place.address.contains(query.name)) {
                byName.add(new GeocodeAddress(place));
            } else if (query.name.contains(place.district)) {
                byDistrict.add(new GeocodeAddress(place));
            }
        }
        GeocodeResult result = new GeocodeResult(byName.isEmpty() ? byDistrict : byName);
        handler.post(() -> listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
