/*
 * Holds the values for an order: sending and receiving address ids, weight, tip, pick time, a tag,
 * a cost string, an int pay, coupId, couId, corId and a Gson JsonArray corIdList. Text fields
 * start as empty strings, weight and tip at 0.0, and corIdList at null.
 */
package com.user.model.send;

import com.google.gson.JsonArray;

public class SendOrderSend {

    private String sendAddrId = "";//发件地址ID
    private String receAddrId = "";//收件地址ID
    private double weight ;//重量
    private double tip ;//额外费用
    private String getTime = "";//取件时间
    private String tag = "";
    private String cost = "";//费用
    /**
     * The one numeric field with a nonzero start: a new SendOrderSend reports getPay() as 1 until
     * setPay changes it.
     */
    private int pay = 1;
    private String coupId = "";//优惠券ID
    private String couId = "";
    /**
     * Null until setCorIdList runs. The setter keeps the given JsonArray object, so the caller and
     * this object share it.
     */
    private JsonArray corIdList;


    public String getCorId() {
        return corId;
    }

    /**
     * Declared after getCorId but still usable there, because Java lets a method refer to a field
     * declared anywhere in the class. Like the other ids, it starts as an empty string.
     */
    private String corId = "";
    public JsonArray getCorIdList() {
        return corIdList;
    }

    public String getCost() {
        return cost;
    }

    public String getCouId() {
        return couId;
    }

    public String getCoupId() {
        return coupId;
    }

    public String getGetTime() {
        return getTime;
    }

    public int getPay() {
        return pay;
    }

    public String getReceAddrId() {
        return receAddrId;
    }

    public String getSendAddrId() {
        return sendAddrId;
    }

    public String getTag() {
        return tag;
    }

    public double getTip() {
        return tip;
    }

    public double getWeight() {
        return weight;
    }

    public void setCorId(String corId) {
        this.corId = corId;
    }

    public void setCorIdList(JsonArray corIdList) {
        this.corIdList = corIdList;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCouId(String couId) {
        this.couId = couId;
    }

    public void setCoupId(String coupId) {
        this.coupId = coupId;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public void setReceAddrId(String receAddrId) {
        this.receAddrId = receAddrId;
    }

    public void setSendAddrId(String sendAddrId) {
        this.sendAddrId = sendAddrId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
