/*
 * Holds an orderId together with a receiving address id, a weight, a pick time, an int pay, a tag,
 * a cost string, a coupId and a double coupon, each only stored and returned.
 */
package com.user.model.send;

public class RepeatOrderSend {


    private String orderId = "";//订单号ID
    private String receAddrId = "";//收件地址ID
    /**
     * weight and pay have no initializer, so they read 0.0 and 0 until set. The text fields, by
     * contrast, start as empty strings.
     */
    private double weight ;//重量
    private String getTime = "";//取件时间
    private int pay ;
    private String tag = "";
    /**
     * cost is a String while coupon is a double, so any arithmetic combining them needs cost
     * parsed first, and a non-numeric cost fails that parse.
     */
    private String cost = "";//费用
    private String coupId = "";//优惠券ID
    private double coupon;

    public String getCost() {
        return cost;
    }

    public String getCoupId() {
        return coupId;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getGetTime() {
        return getTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPay() {
        return pay;
    }

    public String getReceAddrId() {
        return receAddrId;
    }

    public String getTag() {
        return tag;
    }

    public double getWeight() {
        return weight;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCoupId(String coupId) {
        this.coupId = coupId;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public void setReceAddrId(String receAddrId) {
        this.receAddrId = receAddrId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
