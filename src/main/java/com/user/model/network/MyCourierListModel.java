/*
 * Holds the courier manager data as two separate lists, orders described by OrdersBean and receive
 * orders described by ReceiveOrdersBean, each paired with its own int count. The two bean types
 * share desc, express image and name, order id, creation time and status text, but differ in their
 * other fields, so they cannot be swapped. Nothing here links a count to its list.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 功能：物流管家Model
 */
public class MyCourierListModel extends BaseResultModel {
    /**
     * An int, unlike the long counts in the other list models; it changes only through setCount
     * and need not match orders.size().
     */
    private int count;
    /**
     * Pairs with receiveOrders the way count pairs with orders; a receiveCount of 3 next to an
     * empty receiveOrders list is a valid state here.
     */
    private int receiveCount;
    /**
     * Null until setOrders is called; the getter returns this same reference, so an unset field
     * reaches callers as null while an empty list reaches them as an empty list.
     */
    private List<OrdersBean> orders;
    private List<ReceiveOrdersBean> receiveOrders;

    public int getCount() {
        return count;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public List<ReceiveOrdersBean> getReceiveOrders() {
        return receiveOrders;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setReceiveOrders(List<ReceiveOrdersBean> receiveOrders) {
        this.receiveOrders = receiveOrders;
    }

    /**
     * Carries the express id, the tracking number and a source city, none of which OrdersBean has.
     */
    public static class ReceiveOrdersBean {
        private String desc;
        private String expressId;
        private String expressImg;
        private String expressName;
        private String expressNo;
        private String fromCityCH;
        /**
         * A long that defaults to 0 when never set.
         */
        private long orderCreateTime;
        private String orderId;
        private String statusCH;

        public String getDesc() {
            return desc;
        }

        public String getExpressId() {
            return expressId;
        }

        public String getExpressImg() {
            return expressImg;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getFromCityCH() {
            return fromCityCH;
        }

        public long getOrderCreateTime() {
            return orderCreateTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStatusCH() {
            return statusCH;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExpressId(String expressId) {
            this.expressId = expressId;
        }

        public void setExpressImg(String expressImg) {
            this.expressImg = expressImg;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setFromCityCH(String fromCityCH) {
            this.fromCityCH = fromCityCH;
        }

        public void setOrderCreateTime(long orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setStatusCH(String statusCH) {
            this.statusCH = statusCH;
        }
    }

    /**
     * Carries lastInfo, a target city and both status and statusCH, where ReceiveOrdersBean has
     * only statusCH.
     */
    public static class OrdersBean {
        private String desc;
        private String expressImg;
        private String expressName;
        private String lastInfo;
        /**
         * Defaults to 0 when never set, like the matching field in ReceiveOrdersBean.
         */
        private long orderCreateTime;
        private String orderId;
        /**
         * The two status fields sit side by side with no link between them; setting one leaves the
         * other unchanged.
         */
        private String status;
        private String statusCH;
        /**
         * Stands opposite fromCityCH in ReceiveOrdersBean; this type has no express id or tracking
         * number to go with it.
         */
        private String targetCityCH;

        public String getDesc() {
            return desc;
        }

        public String getExpressImg() {
            return expressImg;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getLastInfo() {
            return lastInfo;
        }

        public long getOrderCreateTime() {
            return orderCreateTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusCH() {
            return statusCH;
        }

        public String getTargetCityCH() {
            return targetCityCH;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExpressImg(String expressImg) {
            this.expressImg = expressImg;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setLastInfo(String lastInfo) {
            this.lastInfo = lastInfo;
        }

        public void setOrderCreateTime(long orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusCH(String statusCH) {
            this.statusCH = statusCH;
        }

        public void setTargetCityCH(String targetCityCH) {
            this.targetCityCH = targetCityCH;
        }
    }
}
