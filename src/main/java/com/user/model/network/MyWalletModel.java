/*
 * Holds the wallet assets as a BigDecimal and makes the model Parcelable, writing that single
 * value with writeSerializable and reading it back with readSerializable.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.user.model.common.BaseResultModel;

import java.math.BigDecimal;

/**
 * 功能：：我的钱包Model
 */
public class MyWalletModel extends BaseResultModel implements Parcelable {
    private BigDecimal assets;

    /**
     * Required because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public MyWalletModel() {

    }

    public BigDecimal getAssets() {
        return assets;
    }

    public void setAssets(BigDecimal assets) {
        this.assets = assets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only assets goes into the parcel, so a model rebuilt through CREATOR has just this field set
     * from the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.assets);
    }

    protected MyWalletModel(Parcel in) {
        this.assets = (BigDecimal) in.readSerializable();
    }

    public static final Creator<MyWalletModel> CREATOR = new Creator<MyWalletModel>() {
        @Override
        public MyWalletModel createFromParcel(Parcel source) {
            return new MyWalletModel(source);
        }

        @Override
        public MyWalletModel[] newArray(int size) {
            return new MyWalletModel[size];
        }
    };
}
