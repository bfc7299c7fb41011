/*
 * Plain holder for one set of values with getters and setters and no logic. Unlike
 * CourierDetailsData, it does not implement Parcelable itself.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

/**
 * 快递员信息数据
 */

public class CourierInfoData extends BaseModelData {

    /**
     * rank and count are longs, and unset numbers stay 0.
     */
    private long rank;
    private String corName;
    private String corId;
    private String icon;
    private String couName;
    private long count;
    private String card;
    private String phone;
    /**
     * Kept as text; nothing here parses it or checks its range.
     */
    private String pickRate;
    /**
     * Float rating that reads 0.0f when unset.
     */
    private float star;

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public String getCorName() {
        return corName;
    }

    public void setCorName(String corName) {
        this.corName = corName;
    }

    public String getCorId() {
        return corId;
    }

    public void setCorId(String corId) {
        this.corId = corId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCouName() {
        return couName;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPickRate() {
        return pickRate;
    }

    public void setPickRate(String pickRate) {
        this.pickRate = pickRate;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }
}
