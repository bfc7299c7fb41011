/*
 * Holds four values and parcels them. writeToParcel writes yue, coupon, bindCard and withdrawTime
 * in that order, and the Parcel constructor, reached through CREATOR, reads them back the same
 * way.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.user.model.common.BaseModelData;

/**
 * 我的钱包
 */

public class MyWalletData extends BaseModelData implements Parcelable {

    /**
     * A double parceled with writeDouble; the other three fields are ints.
     */
    private double yue;
    private int bindCard;
    private int coupon;
    private int withdrawTime;

    /**
     * The read order follows writeToParcel, not the field declarations: coupon comes before
     * bindCard. Swapping those two int reads would silently exchange their values.
     */
    protected MyWalletData(Parcel in) {
        yue = in.readDouble();
        coupon = in.readInt();
        bindCard = in.readInt();
        withdrawTime = in.readInt();
    }

    public MyWalletData() {
    }

    public static final Creator<MyWalletData> CREATOR = new Creator<MyWalletData>() {
        @Override
        public MyWalletData createFromParcel(Parcel in) {
            return new MyWalletData(in);
        }

        @Override
        public MyWalletData[] newArray(int size) {
            return new MyWalletData[size];
        }
    };

    public double getYue() {
        return yue;
    }

    public void setYue(double yue) {
        this.yue = yue;
    }

    public int getBindCard() {
        return bindCard;
    }

    public void setBindCard(int bindCard) {
        this.bindCard = bindCard;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(int withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(yue);
        dest.writeInt(coupon);
        dest.writeInt(bindCard);
        dest.writeInt(withdrawTime);
    }
}
