/*
 * Holds an order's courier, status, position and payment values with accessors only. content is
 * kept as a raw Gson JsonArray rather than a typed list, so callers must examine its elements
 * themselves.
 */
package com.user.model.network;

import com.google.gson.JsonArray;
import com.user.model.common.BaseModelData;

/**
 * 总的订单详情数据类型
 */

public class OrderDetailsData extends BaseModelData {

    private String couId;
    private String couName;
    private String couIcon;
    private String couCard;
    private String couPhone;
    /**
     * Longs that are 0 when unset.
     */
    private long couRank;
    private long couOrderNum;
    /**
     * couStart and evaStar are doubles that default to 0.0. Nothing here checks their scale.
     */
    private double couStart;
    private double evaStar;
    /**
     * Raw JsonArray that stays null when unset. Callers must check each element's kind, such as
     * string, number or object, before reading it, because nothing here converts them.
     */
    private JsonArray content;
    /**
     * An int, the same type as status in LogisticsInfoData, and 0 when unset.
     */
    private int status;
    /**
     * Coordinates as doubles that default to 0.0. Because 0.0 is also a valid coordinate, it
     * cannot on its own signal a missing value.
     */
    private double lon;
    private double lat;
    /**
     * A double, unlike the pay field in CourierDetailsData.DataBean, which is a string.
     */
    private double pay;
    private String corId;
    private String corName;

    public String getCorId() {
        return corId;
    }

    public void setCorId(String corId) {
        this.corId = corId;
    }

    public String getCorName() {
        return corName;
    }

    public void setCorName(String corName) {
        this.corName = corName;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public JsonArray getContent() {
        return content;
    }

    public void setContent(JsonArray content) {
        this.content = content;
    }

    public String getCouId() {
        return couId;
    }

    public void setCouId(String couId) {
        this.couId = couId;
    }

    public String getCouName() {
        return couName;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public String getCouIcon() {
        return couIcon;
    }

    public void setCouIcon(String couIcon) {
        this.couIcon = couIcon;
    }

    public String getCouCard() {
        return couCard;
    }

    public void setCouCard(String couCard) {
        this.couCard = couCard;
    }

    public String getCouPhone() {
        return couPhone;
    }

    public void setCouPhone(String couPhone) {
        this.couPhone = couPhone;
    }

    public long getCouRank() {
        return couRank;
    }

    public void setCouRank(long couRank) {
        this.couRank = couRank;
    }

    public long getCouOrderNum() {
        return couOrderNum;
    }

    public void setCouOrderNum(long couOrderNum) {
        this.couOrderNum = couOrderNum;
    }

    public double getCouStart() {
        return couStart;
    }

    public void setCouStart(double couStart) {
        this.couStart = couStart;
    }

    public double getEvaStar() {
        return evaStar;
    }

    public void setEvaStar(double evaStar) {
        this.evaStar = evaStar;
    }

}
