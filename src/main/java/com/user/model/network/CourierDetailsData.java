/*
 * Holds one nested DataBean record plus a list of ProcListBean entries, and lets the whole tree
 * move between Android components as a Parcel. The outer writeToParcel writes the DataBean through
 * its own writeToParcel and then the list. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Each nested type repeats this pattern, so each writeToParcel's
 * order of write calls fixes the byte layout, and the matching constructor must read in that
 * order. Any state held by BaseModelData is neither written nor read here.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.user.model.common.BaseModelData;

import java.util.List;

/**
 * 快递员详情数据
 */

public class CourierDetailsData extends BaseModelData implements Parcelable {

    /**
     * Null until set or unparceled. writeParcelable and readParcelable carry a null value through
     * as null.
     */
    private DataBean data;
    /**
     * The order of elements written by writeTypedList is the order createTypedArrayList rebuilds.
     */
    private List<ProcListBean> procList;


    /**
     * Reads in exactly the order writeToParcel writes: the DataBean first, then the list.
     * readParcelable needs DataBean's class loader to locate its CREATOR. createTypedArrayList
     * builds a new ArrayList through ProcListBean.CREATOR, or returns null when a null list was
     * written.
     */
    protected CourierDetailsData(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
        procList = in.createTypedArrayList(ProcListBean.CREATOR);
    }

    /**
     * Leaves both fields null, so callers of getData or getProcList on such an instance must
     * handle null.
     */
    public CourierDetailsData() {
    }

    /**
     * Android finds this public static field by its name CREATOR when unparceling, so renaming or
     * removing it breaks reading this type from a Parcel.
     */
    public static final Creator<CourierDetailsData> CREATOR = new Creator<CourierDetailsData>() {
        @Override
        public CourierDetailsData createFromParcel(Parcel in) {
            return new CourierDetailsData(in);
        }

        @Override
        public CourierDetailsData[] newArray(int size) {
            return new CourierDetailsData[size];
        }
    };

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits show up in this object and
     * in a later writeToParcel.
     */
    public List<ProcListBean> getProcList() {
        return procList;
    }

    /**
     * Stores the reference as given. Null is accepted and round-trips through a parcel as null.
     */
    public void setProcList(List<ProcListBean> procList) {
        this.procList = procList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeTypedList(procList);
    }

    /**
     * A flat record whose parcel layout is fixed: seven strings, a float, a long, sixteen more
     * strings, a string list and two ints. Every read in the constructor must line up with a write
     * in writeToParcel.
     */
    public static class DataBean implements Parcelable {

        private String expressId;
        private String orderTime;
        private String expressTo;
        private String couName;
        private String icon;
        private String corId;
        private String corName;
        /**
         * Float rating that defaults to 0.0f. It is separate from evaStar below, which is kept as
         * a string.
         */
        private float star;
        /**
         * A long, so it is parceled with writeLong and readLong. Using a different width on one
         * side would shift every field after it.
         */
        private long count;
        private String phone;
        private String sendAddr;
        private String evaStar;
        private String couId;
        private String status;
        private String pay;
        private String firstPrice;
        private String secondPrice;
        private String courierGrade;
        private String courierRank;
        /**
         * longitude and latitude are strings. Callers must parse them before any numeric use, and
         * nothing here checks for null or non-numeric text.
         */
        private String longitude;
        private String latitude;
        private String couCard;
        private String reason;
        private String cancelTime;
        private String pickTime;
        /**
         * Parceled with writeStringList and rebuilt by createStringArrayList as a new ArrayList,
         * or as null when null was written.
         */
        private List<String> evaluates;
        /**
         * Primitive ints default to 0, so an unset weight or companyType reads as 0 and cannot be
         * told apart from a real 0.
         */
        private int weight;
        private int companyType;

        /**
         * Must read in the same order writeToParcel writes. For example, swapping the readFloat
         * for star with the readLong for count would misread those bytes and shift every later
         * field.
         */
        protected DataBean(Parcel in) {
            expressId = in.readString();
            orderTime = in.readString();
            expressTo = in.readString();
            couName = in.readString();
            icon = in.readString();
            corId = in.readString();
            corName = in.readString();
            star = in.readFloat();
            count = in.readLong();
            phone = in.readString();
            sendAddr = in.readString();
            evaStar = in.readString();
            couId = in.readString();
            status = in.readString();
            pay = in.readString();
            firstPrice = in.readString();
            secondPrice = in.readString();
            courierGrade = in.readString();
            courierRank = in.readString();
            longitude = in.readString();
            latitude = in.readString();
            couCard = in.readString();
            reason = in.readString();
            cancelTime = in.readString();
            pickTime = in.readString();
            evaluates = in.createStringArrayList();
            weight = in.readInt();
            companyType = in.readInt();
        }

        public DataBean() {
        }

        /**
         * Used by readParcelable in the outer class, which finds it by name through DataBean's
         * class loader.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getExpressId() {
            return expressId;
        }

        public void setExpressId(String expressId) {
            this.expressId = expressId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getExpressTo() {
            return expressTo;
        }

        public void setExpressTo(String expressTo) {
            this.expressTo = expressTo;
        }

        public String getCouName() {
            return couName;
        }

        public void setCouName(String couName) {
            this.couName = couName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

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

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSendAddr() {
            return sendAddr;
        }

        public void setSendAddr(String sendAddr) {
            this.sendAddr = sendAddr;
        }

        public String getEvaStar() {
            return evaStar;
        }

        public void setEvaStar(String evaStar) {
            this.evaStar = evaStar;
        }

        public String getCouId() {
            return couId;
        }

        public void setCouId(String couId) {
            this.couId = couId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getFirstPrice() {
            return firstPrice;
        }

        public void setFirstPrice(String firstPrice) {
            this.firstPrice = firstPrice;
        }

        public String getSecondPrice() {
            return secondPrice;
        }

        public void setSecondPrice(String secondPrice) {
            this.secondPrice = secondPrice;
        }

        public String getCourierGrade() {
            return courierGrade;
        }

        public void setCourierGrade(String courierGrade) {
            this.courierGrade = courierGrade;
        }

        public String getCourierRank() {
            return courierRank;
        }

        public void setCourierRank(String courierRank) {
            this.courierRank = courierRank;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCouCard() {
            return couCard;
        }

        public void setCouCard(String couCard) {
            this.couCard = couCard;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getPickTime() {
            return pickTime;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<String> getEvaluates() {
            return evaluates;
        }

        public void setEvaluates(List<String> evaluates) {
            this.evaluates = evaluates;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(expressId);
            dest.writeString(orderTime);
            dest.writeString(expressTo);
            dest.writeString(couName);
            dest.writeString(icon);
            dest.writeString(corId);
            dest.writeString(corName);
            dest.writeFloat(star);
            dest.writeLong(count);
            dest.writeString(phone);
            dest.writeString(sendAddr);
            dest.writeString(evaStar);
            dest.writeString(couId);
            dest.writeString(status);
            dest.writeString(pay);
            dest.writeString(firstPrice);
            dest.writeString(secondPrice);
            dest.writeString(courierGrade);
            dest.writeString(courierRank);
            dest.writeString(longitude);
            dest.writeString(latitude);
            dest.writeString(couCard);
            dest.writeString(reason);
            dest.writeString(cancelTime);
            dest.writeString(pickTime);
            dest.writeStringList(evaluates);
            dest.writeInt(weight);
            dest.writeInt(companyType);
        }
    }

    /**
     * One procList entry holding two strings. The outer class rebuilds lists of it through
     * CREATOR.
     */
    public static class ProcListBean implements Parcelable{

        private String content;
        private String time;


        /**
         * Leaves content and time null.
         */
        public ProcListBean() {
        }

        /**
         * Reads content, then time, matching writeToParcel.
         */
        protected ProcListBean(Parcel in) {
            content = in.readString();
            time = in.readString();
        }

        public static final Creator<ProcListBean> CREATOR = new Creator<ProcListBean>() {
            @Override
            public ProcListBean createFromParcel(Parcel in) {
                return new ProcListBean(in);
            }

            @Override
            public ProcListBean[] newArray(int size) {
                return new ProcListBean[size];
            }
        };

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(time);
        }
    }
}
