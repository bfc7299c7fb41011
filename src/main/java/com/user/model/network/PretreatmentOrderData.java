/*
 * Carries a list of OrderListBean rows, each describing one order with identifiers, names, several
 * double amounts, a position given as lat and lon, a count, a pick time, a status and a weight. It
 * extends BaseModelData and adds only that list. Each bean field is reached only through its own
 * getter and setter, which store and return values unchanged, so any arithmetic on the amounts
 * happens in the callers.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

import java.util.List;

public class PretreatmentOrderData extends BaseModelData {


    /**
     * Null until setOrderList runs. The setter keeps the caller's list object, not a copy, so
     * later edits to that list change what getOrderList returns.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Fields with no initializer default to null for strings and to 0 or 0.0 for numbers. Only
     * companyType has an explicit starting value.
     */
    public static class OrderListBean {

        /**
         * Starts at 1, so a bean whose companyType is never set reports 1 rather than 0. For
         * example, a new OrderListBean() returns 1 from getCompanyType until setCompanyType(2)
         * changes it to 2.
         */
        private  int companyType = 1;

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        private String corId;
        private String corName;
        /**
         * cost, coupon, firstPrice, insure, pay, secondPrice and tip are doubles, so sums of them
         * carry binary floating-point rounding. For instance, 0.1 plus 0.2 gives
         * 0.30000000000000004 rather than 0.3.
         */
        private double cost;
        private String couId;
        private String couName;
        /**
         * count is a long while the other whole-number fields are int, so it holds values above
         * 2147483647 that an int could not.
         */
        private long count;
        private double coupon;
        private double firstPrice;
        private String icon;
        private double insure;
        /**
         * lat and lon are separate doubles with no range check, so any value, in or out of range,
         * is kept as given.
         */
        private double lat;
        private double lon;
        private String orderId;
        private double pay;
        private String phone;
        private String pickTime;
        private double secondPrice;
        private double star;
        private int status;
        private double tip;
        private int weight;


        public String getCorId() {
            return corId;
        }

        public String getCorName() {
            return corName;
        }

        public double getCost() {
            return cost;
        }

        public String getCouId() {
            return couId;
        }

        public String getCouName() {
            return couName;
        }

        public long getCount() {
            return count;
        }

        public double getCoupon() {
            return coupon;
        }

        public double getFirstPrice() {
            return firstPrice;
        }

        public String getIcon() {
            return icon;
        }

        public double getInsure() {
            return insure;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getOrderId() {
            return orderId;
        }

        public double getPay() {
            return pay;
        }

        public String getPhone() {
            return phone;
        }

        public String getPickTime() {
            return pickTime;
        }

        public double getSecondPrice() {
            return secondPrice;
        }

        public double getStar() {
            return star;
        }

        public int getStatus() {
            return status;
        }

        public double getTip() {
            return tip;
        }

        public int getWeight() {
            return weight;
        }





        public void setCorId(String corId) {
            this.corId = corId;
        }

        public void setCorName(String corName) {
            this.corName = corName;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public void setCouId(String couId) {
            this.couId = couId;
        }

        public void setCouName(String couName) {
            this.couName = couName;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public void setCoupon(double coupon) {
            this.coupon = coupon;
        }

        public void setFirstPrice(double firstPrice) {
            this.firstPrice = firstPrice;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInsure(double insure) {
            this.insure = insure;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPay(double pay) {
            this.pay = pay;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }

        public void setSecondPrice(double secondPrice) {
            this.secondPrice = secondPrice;
        }

        public void setStar(double star) {
            this.star = star;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTip(double tip) {
            this.tip = tip;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
