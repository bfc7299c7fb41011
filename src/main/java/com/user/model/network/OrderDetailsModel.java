/*
 * Holds the parsed response for one order's details: the top-level model carries a single
 * OrderInfoBean, which groups the order's data into six nested beans plus its own id and status
 * string. Values move one way, from the JSON mapper into the fields and out through the getters,
 * and no method computes or checks anything. Keys match field names except where @SerializedName
 * maps "status" and "orderId" onto the X-suffixed fields. Only PayInfoBean can also be written to
 * and rebuilt from an Android Parcel, and its constructor and writeToParcel share one fixed field
 * order.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * Inherits whatever result fields BaseResultModel declares and adds only orderInfo. That field
 * stays null when the response has no orderInfo object, so callers must null-check getOrderInfo()
 * before reaching any nested bean.
 */
public class OrderDetailsModel extends BaseResultModel {

    private OrderInfoBean orderInfo;

    /**
     * Returns the stored reference, not a copy, so changes made to the returned bean are seen
     * through this model as well.
     */
    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Being static, it is created without any enclosing OrderDetailsModel instance. Each bean
     * field below is independent and may be null on its own: a response can carry payInfo but no
     * closeInfo, and nothing here links which beans are present to the value of statusX.
     */
    public static class OrderInfoBean {

        private CloseInfoBean closeInfo;
        private CourierBean courier;
        private ExpressInfoBean expressInfo;
        private String orderId;
        private PayInfoBean payInfo;
        private ReceiveInfoBean receiveInfo;
        private ReviewInfoBean reviewInfo;
        /**
         * The JSON key "status" fills statusX and the X suffix exists only on the Java side.
         * Renaming the field keeps the mapping, changing the annotation value loses it, and a
         * missing key leaves the field null.
         */
        @SerializedName("status")
        private String statusX;

        public CloseInfoBean getCloseInfo() {
            return closeInfo;
        }

        public CourierBean getCourier() {
            return courier;
        }

        public ExpressInfoBean getExpressInfo() {
            return expressInfo;
        }

        public String getOrderId() {
            return orderId;
        }

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public ReceiveInfoBean getReceiveInfo() {
            return receiveInfo;
        }

        public ReviewInfoBean getReviewInfo() {
            return reviewInfo;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setCloseInfo(CloseInfoBean closeInfo) {
            this.closeInfo = closeInfo;
        }

        public void setCourier(CourierBean courier) {
            this.courier = courier;
        }

        public void setExpressInfo(ExpressInfoBean expressInfo) {
            this.expressInfo = expressInfo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayInfo(PayInfoBean payInfo) {
            this.payInfo = payInfo;
        }

        public void setReceiveInfo(ReceiveInfoBean receiveInfo) {
            this.receiveInfo = receiveInfo;
        }

        public void setReviewInfo(ReviewInfoBean reviewInfo) {
            this.reviewInfo = reviewInfo;
        }

        /**
         * Only sets the Java field. Gson fills statusX by reflection through the annotation and
         * does not call this setter, so renaming the accessors does not change what is parsed.
         */
        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public static class CloseInfoBean {

            /**
             * Both timestamps are raw longs with no unit conversion. Each reads 0 when its key is
             * absent, so 0 cannot be told apart from a missing value.
             */
            private long cancelTime;
            private long downOrderTime;
            /**
             * expressNo also appears in ReviewInfoBean and ExpressInfoBean. Each bean keeps its
             * own copy exactly as sent, and nothing here checks that the three agree.
             */
            private String expressNo;
            private String fromAddress;
            private String reason;
            private String toAddress;

            public long getCancelTime() {
                return cancelTime;
            }

            public long getDownOrderTime() {
                return downOrderTime;
            }

            public String getExpressNo() {
                return expressNo;
            }

            public String getFromAddress() {
                return fromAddress;
            }

            public String getReason() {
                return reason;
            }

            public String getToAddress() {
                return toAddress;
            }

            public void setCancelTime(long cancelTime) {
                this.cancelTime = cancelTime;
            }

            public void setDownOrderTime(long downOrderTime) {
                this.downOrderTime = downOrderTime;
            }

            public void setExpressNo(String expressNo) {
                this.expressNo = expressNo;
            }

            public void setFromAddress(String fromAddress) {
                this.fromAddress = fromAddress;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setToAddress(String toAddress) {
                this.toAddress = toAddress;
            }
        }

        /**
         * The two scores are floats that default to 0.0f when absent. insureAmount and tradeAmount
         * are kept as strings, so any arithmetic on them needs a parse, and that parse can fail on
         * null or non-numeric text.
         */
        public static class ReviewInfoBean {

            private String content;
            private float courierScore;
            /**
             * Same name and type as CloseInfoBean.downOrderTime, but filled separately from the
             * key inside this object, so the two values can differ.
             */
            private long downOrderTime;
            private String expressNo;
            private String insureAmount;
            /**
             * A single string, not a list; splitting it into separate labels is left to the
             * caller, and it is null when absent.
             */
            private String labels;
            /**
             * Maps the nested "orderId" key onto orderIdX, a field separate from
             * OrderInfoBean.orderId. The same key at two depths fills two fields, and each is null
             * when its own object lacks the key.
             */
            @SerializedName("orderId")
            private String orderIdX;
            private float orderScore;
            private String review;
            private String tradeAmount;

            public String getContent() {
                return content;
            }

            public float getCourierScore() {
                return courierScore;
            }

            public long getDownOrderTime() {
                return downOrderTime;
            }

            public String getExpressNo() {
                return expressNo;
            }

            public String getInsureAmount() {
                return insureAmount;
            }

            public String getLabels() {
                return labels;
            }

            public String getOrderIdX() {
                return orderIdX;
            }

            public float getOrderScore() {
                return orderScore;
            }

            public String getReview() {
                return review;
            }

            public String getTradeAmount() {
                return tradeAmount;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCourierScore(float courierScore) {
                this.courierScore = courierScore;
            }

            public void setDownOrderTime(long downOrderTime) {
                this.downOrderTime = downOrderTime;
            }

            public void setExpressNo(String expressNo) {
                this.expressNo = expressNo;
            }

            public void setInsureAmount(String insureAmount) {
                this.insureAmount = insureAmount;
            }

            public void setLabels(String labels) {
                this.labels = labels;
            }

            public void setOrderIdX(String orderIdX) {
                this.orderIdX = orderIdX;
            }

            public void setOrderScore(float orderScore) {
                this.orderScore = orderScore;
            }

            public void setReview(String review) {
                this.review = review;
            }

            public void setTradeAmount(String tradeAmount) {
                this.tradeAmount = tradeAmount;
            }
        }

        /**
         * Groups an expressNo, a copy of the order id, a statusCH string and a list of InfosBean
         * entries, all stored as received with no derived values.
         */
        public static class ExpressInfoBean {

            private String expressNo;
            /**
             * Null when the key is absent and empty for an empty JSON array, so callers iterating
             * it must handle both cases. Entries keep the order of the JSON array; nothing here
             * sorts them by infoTime.
             */
            private List<InfosBean> infos;
            /**
             * As in ReviewInfoBean, the "orderId" key inside this object lands in orderIdX rather
             * than in OrderInfoBean.orderId.
             */
            @SerializedName("orderId")
            private String orderIdX;
            private String statusCH;

            public String getExpressNo() {
                return expressNo;
            }

            public List<InfosBean> getInfos() {
                return infos;
            }

            public String getOrderIdX() {
                return orderIdX;
            }

            public String getStatusCH() {
                return statusCH;
            }

            public void setExpressNo(String expressNo) {
                this.expressNo = expressNo;
            }

            public void setInfos(List<InfosBean> infos) {
                this.infos = infos;
            }

            public void setOrderIdX(String orderIdX) {
                this.orderIdX = orderIdX;
            }

            public void setStatusCH(String statusCH) {
                this.statusCH = statusCH;
            }

            /**
             * One entry of the infos list: a text string and a long infoTime that reads 0 when
             * absent.
             */
            public static class InfosBean {

                private String info;
                private long infoTime;

                public String getInfo() {
                    return info;
                }

                public long getInfoTime() {
                    return infoTime;
                }

                public void setInfo(String info) {
                    this.info = info;
                }

                public void setInfoTime(long infoTime) {
                    this.infoTime = infoTime;
                }
            }
        }

        /**
         * The only nested bean that implements Parcelable, so it can be placed in an Intent or
         * Bundle on its own. The enclosing OrderInfoBean and the other beans do not implement it.
         */
        public static class PayInfoBean implements Parcelable {

            private String accountAmount;
            private String basicPrice;
            private String couponAmount;
            private String couponId;
            private String courierHeadPicture;
            private String courierMobile;
            private String fromCity;
            private String increasePrice;
            /**
             * lat and lng default to 0.0 when absent, which is itself a valid coordinate, so a
             * missing position cannot be told apart by value from one at 0,0. ReceiveInfoBean and
             * CourierBean hold their own lat and lng pairs, which are filled independently.
             */
            private double lat;
            private double lng;
            /**
             * tip is an int while the amount fields around it are Strings, so it cannot hold a
             * fractional value, and it reads 0 when absent.
             */
            private int tip;
            private String toCity;
            private String tradeAmount;
            private String expressId;

            /**
             * Declaring the Parcel constructor removes Java's implicit no-argument constructor.
             * This empty one keeps new PayInfoBean() available, including for a JSON mapper that
             * instantiates through a no-arg constructor.
             */
            public PayInfoBean() {
            }

            /**
             * Reads values in exactly the order writeToParcel writes them: eight strings, two
             * doubles, one int, then three strings. A Parcel carries no field names, so adding,
             * removing or reordering a field in one method but not the other misreads every value
             * after that point.
             */
            protected PayInfoBean(Parcel in) {
                accountAmount = in.readString();
                basicPrice = in.readString();
                couponAmount = in.readString();
                couponId = in.readString();
                courierHeadPicture = in.readString();
                courierMobile = in.readString();
                fromCity = in.readString();
                increasePrice = in.readString();
                // readString gives back null for a null passed to writeString, so null strings
                // survive the round trip. The doubles and the int cannot be null and come back as
                // written.
                lat = in.readDouble();
                lng = in.readDouble();
                tip = in.readInt();
                toCity = in.readString();
                tradeAmount = in.readString();
                expressId = in.readString();
            }

            /**
             * Android finds this field by the exact name CREATOR when unparcelling, so it must
             * stay public, static, final and under that name.
             */
            public static final Creator<PayInfoBean> CREATOR = new Creator<PayInfoBean>() {
                @Override
                public PayInfoBean createFromParcel(Parcel in) {
                    // Delegates to the Parcel constructor, so the read order lives in one place
                    // only.
                    return new PayInfoBean(in);
                }

                @Override
                public PayInfoBean[] newArray(int size) {
                    // Only allocates the array; its slots stay null until the framework fills
                    // them.
                    return new PayInfoBean[size];
                }
            };

            public String getAccountAmount() {
                return accountAmount;
            }

            public String getBasicPrice() {
                return basicPrice;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getCourierHeadPicture() {
                return courierHeadPicture;
            }

            public String getCourierMobile() {
                return courierMobile;
            }

            public String getExpressId() {
                return expressId;
            }

            public String getFromCity() {
                return fromCity;
            }

            public String getIncreasePrice() {
                return increasePrice;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public int getTip() {
                return tip;
            }

            public String getToCity() {
                return toCity;
            }

            public String getTradeAmount() {
                return tradeAmount;
            }

            public void setAccountAmount(String accountAmount) {
                this.accountAmount = accountAmount;
            }

            public void setBasicPrice(String basicPrice) {
                this.basicPrice = basicPrice;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public void setCourierHeadPicture(String courierHeadPicture) {
                this.courierHeadPicture = courierHeadPicture;
            }

            public void setCourierMobile(String courierMobile) {
                this.courierMobile = courierMobile;
            }

            public void setExpressId(String expressId) {
                this.expressId = expressId;
            }

            public void setFromCity(String fromCity) {
                this.fromCity = fromCity;
            }

            public void setIncreasePrice(String increasePrice) {
                this.increasePrice = increasePrice;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setTip(int tip) {
                this.tip = tip;
            }

            public void setToCity(String toCity) {
                this.toCity = toCity;
            }

            public void setTradeAmount(String tradeAmount) {
                this.tradeAmount = tradeAmount;
            }

            @Override
            public int describeContents() {
                // 0 declares that the written contents hold no file descriptors, which holds here
                // because only strings, doubles and an int are written.
                return 0;
            }

            /**
             * flags is not read, so the output is the same whether or not the parcel is a return
             * value. The order below must match the Parcel constructor field for field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(accountAmount);
                dest.writeString(basicPrice);
                dest.writeString(couponAmount);
                dest.writeString(couponId);
                dest.writeString(courierHeadPicture);
                dest.writeString(courierMobile);
                dest.writeString(fromCity);
                dest.writeString(increasePrice);
                dest.writeDouble(lat);
                dest.writeDouble(lng);
                dest.writeInt(tip);
                dest.writeString(toCity);
                dest.writeString(tradeAmount);
                dest.writeString(expressId);
            }
        }

        /**
         * close and infoCompleteStatus are kept as Strings rather than booleans, so callers
         * compare them as text and must allow null. lat and lng are filled separately from the
         * pairs in PayInfoBean and CourierBean.
         */
        public static class ReceiveInfoBean {

            private String close;
            private String companyInfo;
            private String fromName;
            private String infoCompleteStatus;
            private double lat;
            private double lng;
            private String prompt;
            private String toName;

            public String getClose() {
                return close;
            }

            public String getCompanyInfo() {
                return companyInfo;
            }

            public String getFromName() {
                return fromName;
            }

            public String getInfoCompleteStatus() {
                return infoCompleteStatus;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getPrompt() {
                return prompt;
            }

            public String getToName() {
                return toName;
            }

            public void setClose(String close) {
                this.close = close;
            }

            public void setCompanyInfo(String companyInfo) {
                this.companyInfo = companyInfo;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
            }

            public void setInfoCompleteStatus(String infoCompleteStatus) {
                this.infoCompleteStatus = infoCompleteStatus;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setPrompt(String prompt) {
                this.prompt = prompt;
            }

            public void setToName(String toName) {
                this.toName = toName;
            }
        }

        /**
         * completeOrderCount is a long and score a float, and both read as zero when their keys
         * are absent, so a zero score does not show whether one was sent. headPicture and mobile
         * sit alongside courierHeadPicture and courierMobile in PayInfoBean but are filled from
         * separate keys, so either pair may be present without the other.
         */
        public static class CourierBean {

            private long completeOrderCount;
            private String courierId;
            private String expressNames;
            private String headPicture;
            private double lat;
            private double lng;
            private String mobile;
            private String name;
            private float score;

            public long getCompleteOrderCount() {
                return completeOrderCount;
            }

            public String getCourierId() {
                return courierId;
            }

            public String getExpressNames() {
                return expressNames;
            }

            public String getHeadPicture() {
                return headPicture;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public float getScore() {
                return score;
            }

            public void setCompleteOrderCount(long completeOrderCount) {
                this.completeOrderCount = completeOrderCount;
            }

            public void setCourierId(String courierId) {
                this.courierId = courierId;
            }

            public void setExpressNames(String expressNames) {
                this.expressNames = expressNames;
            }

            public void setHeadPicture(String headPicture) {
                this.headPicture = headPicture;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(float score) {
                this.score = score;
            }
        }
    }
}
