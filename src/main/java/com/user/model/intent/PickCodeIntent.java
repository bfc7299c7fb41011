/*
 * Carries pick-up details between pages as a Parcelable. The order id, weight, two double values
 * and the picker's image, name, company, phone and id are its fields. Objects are either made
 * empty and filled through setters, or rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back in the order
 * it was written.
 */
package com.user.model.intent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 取件信息，通过Parcelable在页面间传递
 */
public class PickCodeIntent implements Parcelable {

    private String pickOrderId;
    private int pickWeight;
    private double pickFirst;
    private double pickSecond;
    //取货人信息
    private String pickUserImage;
    private String pickUserName;
    private String pickUserCom;
    private String pickUserPhone;
    private String pickUserId;


    /**
     * Builds an empty object; every string starts null and every number starts at 0 until a setter
     * runs.
     */
    public PickCodeIntent() {
    }


    public double getPickFirst() {
        return pickFirst;
    }

    public String getPickOrderId() {
        return pickOrderId;
    }

    public double getPickSecond() {
        return pickSecond;
    }

    public String getPickUserCom() {
        return pickUserCom;
    }

    public String getPickUserId() {
        return pickUserId;
    }

    public String getPickUserImage() {
        return pickUserImage;
    }

    public String getPickUserName() {
        return pickUserName;
    }

    public String getPickUserPhone() {
        return pickUserPhone;
    }

    public int getPickWeight() {
        return pickWeight;
    }

    public void setPickFirst(double pickFirst) {
        this.pickFirst = pickFirst;
    }

    public void setPickOrderId(String pickOrderId) {
        this.pickOrderId = pickOrderId;
    }

    public void setPickSecond(double pickSecond) {
        this.pickSecond = pickSecond;
    }

    public void setPickUserCom(String pickUserCom) {
        this.pickUserCom = pickUserCom;
    }

    public void setPickUserId(String pickUserId) {
        this.pickUserId = pickUserId;
    }

    public void setPickUserImage(String pickUserImage) {
        this.pickUserImage = pickUserImage;
    }

    public void setPickUserName(String pickUserName) {
        this.pickUserName = pickUserName;
    }

    public void setPickUserPhone(String pickUserPhone) {
        this.pickUserPhone = pickUserPhone;
    }

    public void setPickWeight(int pickWeight) {
        this.pickWeight = pickWeight;
    }

    /**
     * Android uses this to rebuild objects from a Parcel and to size arrays of them.
     */
    public static final Creator<PickCodeIntent> CREATOR = new Creator<PickCodeIntent>() {
        @Override
        public PickCodeIntent createFromParcel(Parcel in) {
            return new PickCodeIntent(in);
        }

        @Override
        public PickCodeIntent[] newArray(int size) {
            return new PickCodeIntent[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping two writes
        // of the same type would silently swap their values.
        dest.writeString(pickOrderId);
        dest.writeInt(pickWeight);
        dest.writeDouble(pickFirst);
        dest.writeDouble(pickSecond);
        dest.writeString(pickUserImage);
        dest.writeString(pickUserName);
        dest.writeString(pickUserCom);
        dest.writeString(pickUserPhone);
        dest.writeString(pickUserId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; null strings come back as null.
     */
    protected PickCodeIntent(Parcel in) {
        pickOrderId = in.readString();
        pickWeight = in.readInt();
        pickFirst = in.readDouble();
        pickSecond = in.readDouble();
        pickUserImage = in.readString();
        pickUserName = in.readString();
        pickUserCom = in.readString();
        pickUserPhone = in.readString();
        pickUserId = in.readString();
    }

}
