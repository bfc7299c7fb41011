/*
 * Holds a list of CouListBean entries, each with two id strings and a nested list of numbers. It
 * has accessors only.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

import java.util.List;

/**
 * 周边快递员列表数据
 */

public class NearCourierData extends BaseModelData {

    private List<CouListBean> couList;

    public List<CouListBean> getCouList() {
        return couList;
    }

    public void setCouList(List<CouListBean> couList) {
        this.couList = couList;
    }

    public static class CouListBean {
        private String couId;
        private String corId;
        /**
         * Each inner list is a group of Double values. Nothing here checks its length or order,
         * and, being boxed, its elements may be null.
         */
        private List<List<Double>> posList;

        public String getCorId() {
            return corId;
        }

        public void setCorId(String corId) {
            this.corId = corId;
        }

        public String getCouId() {
            return couId;
        }

        public void setCouId(String couId) {
            this.couId = couId;
        }

        public List<List<Double>> getPosList() {
            return posList;
        }

        public void setPosList(List<List<Double>> posList) {
            this.posList = posList;
        }
    }
}
