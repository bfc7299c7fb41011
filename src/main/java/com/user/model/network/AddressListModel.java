/*
 * Holds a list of saved addresses from a server reply. Each entry is a Parcelable DatasBean, so
 * one entry can be put in a Parcel, while the list wrapper itself is not Parcelable. Entries carry
 * ids, contact data, a city name, an optional area id, coordinates and a client-set address type.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 常用地址列表，address 为 "snippet|title|custom"
 */
public class AddressListModel extends BaseResultModel {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Parcelable {
        private String id;
        //删除时使用的编号
        private String bindId;
        private String name;
        private String mobile;
        private String address;
        private String addressCityName;
        /**
         * A boxed Integer, so an entry may have no area id at all.
         */
        private Integer areaId;
        private double lat;
        private double lng;
        //0 寄件地址，1 收件地址，客户端设置
        private int addressType;

        public DatasBean() {
        }

        /**
         * Reads the ten fields in the order writeToParcel writes them; the two methods must change
         * together.
         */
        protected DatasBean(Parcel in) {
            id = in.readString();
            bindId = in.readString();
            name = in.readString();
            mobile = in.readString();
            address = in.readString();
            addressCityName = in.readString();
            // readValue pairs with writeValue below, so a null areaId survives the round trip,
            // which readInt could not express.
            areaId = (Integer) in.readValue(Integer.class.getClassLoader());
            lat = in.readDouble();
            lng = in.readDouble();
            addressType = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(bindId);
            dest.writeString(name);
            dest.writeString(mobile);
            dest.writeString(address);
            dest.writeString(addressCityName);
            // writeValue stores a type tag before the value and allows null; a plain writeInt
            // would throw on a null Integer when it is unboxed.
            dest.writeValue(areaId);
            dest.writeDouble(lat);
            dest.writeDouble(lng);
            // addressType is parcelled too, so the client-set value survives being passed on.
            dest.writeInt(addressType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            @Override
            public DatasBean createFromParcel(Parcel in) {
                return new DatasBean(in);
            }

            @Override
            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
            }
        };

        /**
         * id and bindId have no setters and keep whatever the reply or the parcel supplied.
         */
        public String getId() {
            return id;
        }

        public String getBindId() {
            return bindId;
        }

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

        public String getAddressCityName() {
            return addressCityName;
        }

        public void setAddressCityName(String addressCityName) {
            this.addressCityName = addressCityName;
        }

        /**
         * May return null; unboxing the result into an int then throws NullPointerException.
         */
        public Integer getAreaId() {
            return areaId;
        }

        public void setAreaId(Integer areaId) {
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

        /**
         * Defaults to 0 when the client never sets it.
         */
        public int getAddressType() {
            return addressType;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
        }
    }
}
