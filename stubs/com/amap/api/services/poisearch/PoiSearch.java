// Stand-in for AMap's PoiSearch (the real one asks the maker's remote service): answers from Places with code 1000 on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    // The places whose name contains the keyword (within the bound if set), one page of them.
    public void searchPOIAsyn() {
        List<Places.Place> named = new ArrayList<>();
        for (Places.Place place : Places.LIST) {
            if (place.name.contains(query.keyword)) {
                named.add(place);
            }
        }
        if (bound != null) {
            named = Places.near(named, bound.center, bound.radius, bound.distanceSort);
        }
        ArrayList<PoiItem> pois = new ArrayList<>();
        int start = Math.max(query.pageNum - 1, 0) * query.pageSize;
        for (int i = start; i < named.size() && i < start + query.pageSize; i++) {
            pois.add(named.get(i).toPoiItem());
        }
        PoiResult result = new PoiResult(pois);
        handler.post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    // The type (category) and city are not used: the table holds one city.
    public static class Query {

        final String keyword;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        // Pages count from 1; 0 also gives the first page.
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
