/*
 * Holds a sender (from) and a receiver (to) record from a server reply and lets the pair travel as
 * a Parcelable. writeToParcel and the Parcel constructor handle only the two beans, and each bean
 * writes its six fields in a fixed order. ToBean reuses FromBean's fields and parcel code but has
 * its own CREATOR.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.user.model.common.BaseResultModel;

/**
 * 待完善订单的寄件人(from)与收件人(to)信息
 */
public class AddressFromToModel extends BaseResultModel implements Parcelable {

    private FromBean from;
    private ToBean to;

    public AddressFromToModel() {
    }

    /**
     * Only from and to are restored; status, code and info from BaseResultModel are not parcelled
     * and come back null.
     */
    protected AddressFromToModel(Parcel in) {
        from = in.readParcelable(FromBean.class.getClassLoader());
        to = in.readParcelable(ToBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the runtime class name, so a ToBean is rebuilt through
        // ToBean.CREATOR, and a null bean reads back as null.
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressFromToModel> CREATOR = new Creator<AddressFromToModel>() {
        @Override
        public AddressFromToModel createFromParcel(Parcel in) {
            return new AddressFromToModel(in);
        }

        @Override
        public AddressFromToModel[] newArray(int size) {
            return new AddressFromToModel[size];
        }
    };

    public FromBean getFrom() {
        return from;
    }

    public ToBean getTo() {
        return to;
    }

    public static class FromBean implements Parcelable {
        private String name;
        private String mobile;
        private String address;
        /**
         * areaId, lat and lng are primitives, so unset values read as 0 and 0.0.
         */
        private int areaId;
        private double lat;
        private double lng;

        public FromBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Adding or moving a field means changing
         * both methods together, or every later field reads shifted bytes.
         */
        protected FromBean(Parcel in) {
            name = in.readString();
            mobile = in.readString();
            address = in.readString();
            areaId = in.readInt();
            lat = in.readDouble();
            lng = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(mobile);
            dest.writeString(address);
            dest.writeInt(areaId);
            dest.writeDouble(lat);
            dest.writeDouble(lng);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used for plain FromBean values; ToBean declares its own CREATOR, so reading keeps the
         * subclass.
         */
        public static final Creator<FromBean> CREATOR = new Creator<FromBean>() {
            @Override
            public FromBean createFromParcel(Parcel in) {
                return new FromBean(in);
            }

            @Override
            public FromBean[] newArray(int size) {
                return new FromBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /**
     * 收件人，字段与寄件人相同
     */
    public static class ToBean extends FromBean {

        public ToBean() {
        }

        protected ToBean(Parcel in) {
            // Reads the same six fields as FromBean; ToBean adds none, so the inherited
            // writeToParcel matches.
            super(in);
        }

        public static final Creator<ToBean> CREATOR = new Creator<ToBean>() {
            @Override
            public ToBean createFromParcel(Parcel in) {
                return new ToBean(in);
            }

            @Override
            public ToBean[] newArray(int size) {
                return new ToBean[size];
            }
        };
    }
}
