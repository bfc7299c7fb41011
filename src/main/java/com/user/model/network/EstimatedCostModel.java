/*
 * Holds an estimated pickup fee result: the outer model wraps one EstimateBean, which keeps every
 * price figure as text and the other values as primitives. Nothing here computes or checks a
 * price; values are only stored and handed back.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

/**
 * 功能：预估取件费用Model
 */
public class EstimatedCostModel extends BaseResultModel {
    /**
     * Stays null until setEstimate is called, so readers should check it before reading any price.
     */
    private EstimateBean estimate;

    public EstimateBean getEstimate() {
        return estimate;
    }

    public void setEstimate(EstimateBean estimate) {
        this.estimate = estimate;
    }

    public static class EstimateBean {
        /**
         * The price fields are Strings, so any sum or comparison must parse them first; a value
         * that was never set stays null rather than zero.
         */
        private String basicPrice;
        private String coupon;
        /**
         * The int and long fields default to 0 when never set, so a real 0 cannot be told apart
         * from an absent value.
         */
        private int expeditedType;
        private String increasePrice;
        private long receiveTime;
        private String tip;
        private String totalPrice;
        private int weight;

        public String getBasicPrice() {
            return basicPrice;
        }

        public String getCoupon() {
            return coupon;
        }

        public int getExpeditedType() {
            return expeditedType;
        }

        public String getIncreasePrice() {
            return increasePrice;
        }

        public long getReceiveTime() {
            return receiveTime;
        }

        public String getTip() {
            return tip;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public int getWeight() {
            return weight;
        }

        public void setBasicPrice(String basicPrice) {
            this.basicPrice = basicPrice;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setExpeditedType(int expeditedType) {
            this.expeditedType = expeditedType;
        }

        public void setIncreasePrice(String increasePrice) {
            this.increasePrice = increasePrice;
        }

        public void setReceiveTime(long receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
