/*
 * Holds one cost estimate as plain fields with accessors only. The amounts described in the field
 * comment are strings that callers must parse, while coupon is kept as a number.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

/**
 * 预估计费Bean
 */

public class EstimatedCostData extends BaseModelData {

    /**
     * cost : 总费用
     * first : 首重价格
     * conti : 续重价格
     * coupId : 优惠券id
     */

    private String cost;
    private String first;
    private String conti;
    private String coupId;
    /**
     * A double that defaults to 0.0 when unset, unlike the string amounts above it.
     */
    private double coupon;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getConti() {
        return conti;
    }

    public void setConti(String conti) {
        this.conti = conti;
    }

    public String getCoupId() {
        return coupId;
    }

    public void setCoupId(String coupId) {
        this.coupId = coupId;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }
}
