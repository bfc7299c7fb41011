/*
 * Lists nearby couriers as DatasBean entries, each with a courier id, latitude, longitude and
 * express logo. DatasBean bases equals and hashCode on courierId alone. As a result, Set
 * membership and List.contains or indexOf treat two entries for the same courier as one, even when
 * their positions differ.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 附近的快递员
 */
public class NearbyCouriersModel extends BaseResultModel {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * 以 courierId 判断是否同一快递员
     */
    public static class DatasBean {
        private String courierId;
        private double lat;
        private double lng;
        private String expressLogo;

        public String getCourierId() {
            return courierId;
        }

        public void setCourierId(String courierId) {
            this.courierId = courierId;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getExpressLogo() {
            return expressLogo;
        }

        @Override
        public boolean equals(Object o) {
            // Only courierId is compared; lat, lng and expressLogo are ignored. A bean whose
            // courierId is null is never equal to any bean.
            return o instanceof DatasBean && courierId != null && courierId.equals(((DatasBean) o).courierId);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: the same courierId gives the same hash, and a null courierId
            // hashes to 0.
            return courierId != null ? courierId.hashCode() : 0;
        }
    }
}
