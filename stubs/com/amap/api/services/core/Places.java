// Stand-in data for AMap's location device and remote search: a small table of places of one city (Hangzhou).
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String name, address, province, city, cityCode, district, adCode;
        public final double lat, lng;

        /**
         * Every place gets the same province, city and city code; only the district, its code and
         * the coordinates differ.
         */
        public Place(String name, String address, String district, String adCode, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.province = "浙江省";
            this.city = "杭州市";
            this.cityCode = "0571";
            this.district = district;
            this.adCode = adCode;
            this.lat = lat;
            this.lng = lng;
        }

        public PoiItem toPoiItem() {
            // The id is the district code followed by the name, so two places with the same
            // district code and name would share an id.
            PoiItem item = new PoiItem(adCode + name, new LatLonPoint(lat, lng), name, address);
            item.setAdCode(adCode);
            item.setCityName(city);
            return item;
        }

        public float distanceTo(LatLonPoint point) {
            return AMapUtils.calculateLineDistance(new LatLng(lat, lng),
                    new LatLng(point.getLatitude(), point.getLongitude()));
        }
    }

    // The table the search stand-ins answer from; a test may add or replace entries.
    public static final List<Place> LIST = new ArrayList<>(Arrays.asList(
            new Place("武林广场", "体育场路", "拱墅区", "330105", 30.271340, 120.163290),
            new Place("西湖文化广场", "中山北路", "拱墅区", "330105", 30.277550, 120.164050),
            new Place("湖滨银泰", "延安路", "上城区", "330102", 30.257330, 120.165270),
            new Place("杭州火车站", "环城东路", "上城区", "330102", 30.243600, 120.182500),
            new Place("杭州东站", "天城路", "上城区", "330102", 30.290600, 120.212800),
            new Place("杭州市民中心", "解放东路", "上城区", "330102", 30.248000, 120.209000),
            new Place("断桥残雪", "北山街", "西湖区", "330106", 30.259000, 120.151000),
            new Place("黄龙体育中心", "黄龙路", "西湖区", "330106", 30.269700, 120.137000),
            new Place("浙江大学玉泉校区", "浙大路", "西湖区", "330106", 30.263800, 120.123800),
            new Place("西溪湿地", "天目山路", "西湖区", "330106", 30.270000, 120.065000),
            new Place("滨江区政府", "江南大道", "滨江区", "330108", 30.207000, 120.212000),
            new Place("杭州奥体中心", "飞虹路", "萧山区", "330109", 30.229600, 120.226500),
            new Place("良渚古城遗址公园", "凤山路", "余杭区", "330110", 30.395000, 119.990000)));

    // The place the location stand-in reports; a test may set another.
    public static Place fix = LIST.get(0);

    // Places within radiusMetres of the point (no limit when the point is null), nearest first when sorted.
    public static List<Place> near(List<Place> places, LatLonPoint point, float radiusMetres, boolean sorted) {
        List<Place> result = new ArrayList<>();
        for (Place place : places) {
            if (point == null || place.distanceTo(point) <= radiusMetres) {
                result.add(place);
            }
        }
        // With a null point, nothing is filtered and the list order is kept, even when sorted is
        // true.
        if (sorted && point != null) {
            Collections.sort(result, (a, b) -> Float.compare(a.distanceTo(point), b.distanceTo(point)));
        }
        return result;
    }
}
