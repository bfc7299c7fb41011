/*
 * Request model for placing an order: a flat set of address text, coordinates, cost, weight,
 * region ids and other ids that the caller fills through setters, extending BaseHttpSendData. Each
 * setter stores its argument as given and nothing checks or links related fields, so keeping them
 * consistent is up to the caller.
 */
package com.user.model.send.http;

import com.user.model.common.BaseHttpSendData;

/**
 * Description: 发单数据发送模型
 */
public class SendOrderSend extends BaseHttpSendData {

    /**
     * Text fields for the s side cover name, location, detail address and phone, while the r side
     * has only a location address.
     */
    private String sName;
    private String sLocAddress;
    private String sDetailAddress;
    private String sPhone;
    private String rLocAddress;
    /**
     * Coordinates, weight and tip are primitive doubles that default to 0.0, so an unset value
     * cannot be told apart from a real zero; the String fields stay null until set.
     */
    private double addrLat;
    private double addrLon;
    /**
     * cost is kept as text while tip is a double, so this model holds its two amounts in different
     * forms.
     */
    private String cost;
    private double weight;
    /**
     * Region ids form two parallel groups: s-prefixed province, town and area, and r-prefixed
     * province and town with no area field.
     */
    private String sProvId;
    private String sTownId;
    private String rProvId;
    private String rTownId;
    private String sAreaId;
    /**
     * corId holds a single id, and corIdList is also a plain String rather than a collection, so
     * any list it carries must already be encoded as text by the caller.
     */
    private String corId;
    private String devId;
    private String couId;
    private String tag;
    /**
     * getTime is free text with no enforced format; following bean naming, its getter is
     * getGetTime.
     */
    private String getTime;
    private double tip;
    private String corIdList;

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getSLocAddress() {
        return sLocAddress;
    }

    public void setSLocAddress(String sLocAddress) {
        this.sLocAddress = sLocAddress;
    }

    public String getSDetailAddress() {
        return sDetailAddress;
    }

    public void setSDetailAddress(String sDetailAddress) {
        this.sDetailAddress = sDetailAddress;
    }

    public String getSPhone() {
        return sPhone;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public String getRLocAddress() {
        return rLocAddress;
    }

    public void setRLocAddress(String rLocAddress) {
        this.rLocAddress = rLocAddress;
    }

    public double getAddrLat() {
        return addrLat;
    }

    public void setAddrLat(double addrLat) {
        this.addrLat = addrLat;
    }

    public double getAddrLon() {
        return addrLon;
    }

    public void setAddrLon(double addrLon) {
        this.addrLon = addrLon;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getSProvId() {
        return sProvId;
    }

    public void setSProvId(String sProvId) {
        this.sProvId = sProvId;
    }

    public String getSTownId() {
        return sTownId;
    }

    public void setSTownId(String sTownId) {
        this.sTownId = sTownId;
    }

    public String getRProvId() {
        return rProvId;
    }

    public void setRProvId(String rProvId) {
        this.rProvId = rProvId;
    }

    public String getRTownId() {
        return rTownId;
    }

    public void setRTownId(String rTownId) {
        this.rTownId = rTownId;
    }

    public String getSAreaId() {
        return sAreaId;
    }

    public void setSAreaId(String sAreaId) {
        this.sAreaId = sAreaId;
    }

    public String getCorId() {
        return corId;
    }

    public void setCorId(String corId) {
        this.corId = corId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getCouId() {
        return couId;
    }

    public void setCouId(String couId) {
        this.couId = couId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public String getCorIdList() {
        return corIdList;
    }

    public void setCorIdList(String corIdList) {
        this.corIdList = corIdList;
    }
}
