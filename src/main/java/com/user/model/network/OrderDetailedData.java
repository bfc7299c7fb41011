/*
 * Holds one order's pricing and courier values as plain fields with accessors and no computation.
 * cost, tip, pay, couponValue and yue are doubles, while firstPrice and secondPrice are strings,
 * so callers must parse the strings before combining them. It does not implement Parcelable.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

public class OrderDetailedData extends BaseModelData {

    /**
     * Doubles default to 0.0, so an unset amount reads as zero rather than failing.
     */
    private double cost;
    private double tip;
    private double pay;
    private String couCompany;
    private String couIcon;
    private String couName;
    private String courierPhone;
    private double couponValue;
    /**
     * Strings, unlike the double amounts above, and null when unset.
     */
    private String firstPrice;
    private String secondPrice;
    private double yue;
    /**
     * Int flag with 0 as its unset default; nothing here restricts its values.
     */
    private int couponUsable;
    private int companyType;
    private String couponId;
    private String courierId;
    /**
     * An int, so fractional weights cannot be held; it is 0 when unset.
     */
    private int weight;
    private String companyId;
    /**
     * The accessors are spelled getPType and setPType.
     */
    private int pType;

    /**
     * Returns 0 when never set.
     */
    public int getPType() {
        return pType;
    }

    public void setPType(int pType) {
        this.pType = pType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public String getCouCompany() {
        return couCompany;
    }

    public void setCouCompany(String couCompany) {
        this.couCompany = couCompany;
    }

    public String getCouIcon() {
        return couIcon;
    }

    public void setCouIcon(String couIcon) {
        this.couIcon = couIcon;
    }

    public String getCouName() {
        return couName;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public String getSecondPrice() {
        return secondPrice;
    }

    public void setSecondPrice(String secondPrice) {
        this.secondPrice = secondPrice;
    }

    public double getYue() {
        return yue;
    }

    public void setYue(double yue) {
        this.yue = yue;
    }

    public int getCouponUsable() {
        return couponUsable;
    }

    public void setCouponUsable(int couponUsable) {
        this.couponUsable = couponUsable;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCourierId() {
        return courierId;
    }

    public void setCourierId(String courierId) {
        this.courierId = courierId;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
