/*
 * Holds a coupon response as two lists: coupons that can be used and coupons that cannot.
 * AvailableBean extends UnavailableBean and adds only an id, so both kinds share the amount, name,
 * expiry, minimum amount and description fields. Both are Parcelable so they can travel in Intents
 * and Bundles. The subclass writes the parent's fields first and its id last, and reads them back
 * in that same order, so the two layouts must stay in step.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.user.model.common.BaseResultModel;

import java.util.ArrayList;

/**
 * 可用与不可用的优惠券，minUseAmount 为 "0" 时不限金额
 */
public class CouponListModel extends BaseResultModel {

    /**
     * Either list is null until something assigns it. The getters return the list object itself,
     * so a caller that changes it changes this model.
     */
    private ArrayList<AvailableBean> available;
    private ArrayList<UnavailableBean> unavailable;

    public ArrayList<AvailableBean> getAvailable() {
        return available;
    }

    public ArrayList<UnavailableBean> getUnavailable() {
        return unavailable;
    }

    public static class AvailableBean extends UnavailableBean {
        /**
         * Only available coupons carry an id. Unavailable ones are shown with the shared fields
         * alone.
         */
        private String id;

        public AvailableBean() {
        }

        /**
         * super(in) must consume the parent's five fields before the id is read, mirroring
         * writeToParcel. Swapping the order would give every field the wrong value.
         */
        protected AvailableBean(Parcel in) {
            super(in);
            id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel layout is the parent's layout with the id appended at the end.
            super.writeToParcel(dest, flags);
            dest.writeString(id);
        }

        /**
         * This is declared apart from UnavailableBean.CREATOR so that unparceling through this
         * class builds an AvailableBean and also reads the trailing id.
         */
        public static final Creator<AvailableBean> CREATOR = new Creator<AvailableBean>() {
            @Override
            public AvailableBean createFromParcel(Parcel in) {
                return new AvailableBean(in);
            }

            @Override
            public AvailableBean[] newArray(int size) {
                return new AvailableBean[size];
            }
        };

        public String getId() {
            return id;
        }
    }

    public static class UnavailableBean implements Parcelable {
        private String amount;
        private String name;
        /**
         * validTo is the only long, written with writeLong. The other four fields are strings.
         */
        private long validTo;
        private String minUseAmount;
        private String description;

        public UnavailableBean() {
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them: amount, name, validTo,
         * minUseAmount, description. Adding a field means changing both methods at the same
         * position.
         */
        protected UnavailableBean(Parcel in) {
            amount = in.readString();
            name = in.readString();
            validTo = in.readLong();
            minUseAmount = in.readString();
            description = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(amount);
            dest.writeString(name);
            dest.writeLong(validTo);
            dest.writeString(minUseAmount);
            dest.writeString(description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UnavailableBean> CREATOR = new Creator<UnavailableBean>() {
            @Override
            public UnavailableBean createFromParcel(Parcel in) {
                return new UnavailableBean(in);
            }

            @Override
            public UnavailableBean[] newArray(int size) {
                return new UnavailableBean[size];
            }
        };

        public String getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public long getValidTo() {
            return validTo;
        }

        public String getMinUseAmount() {
            return minUseAmount;
        }

        public String getDescription() {
            return description;
        }
    }
}
