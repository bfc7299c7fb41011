/*
 * Holds the bound bank cards from a server reply. Each card is a Parcelable DatasBean with eight
 * string fields and getters only, while the list wrapper is not Parcelable.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 已绑定的银行卡
 */
public class BankCardListModel extends BaseResultModel {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean implements Parcelable {
        private String id;
        private String bankId;
        private String bankName;
        /**
         * The card number is kept as a string, so leading zeros and long runs of digits stay
         * intact.
         */
        private String bankNumber;
        private String cityName;
        private String img;
        //持卡人
        private String name;
        private String openCityId;

        public DatasBean() {
        }

        /**
         * Reads the eight strings in the order writeToParcel writes them; a field added on one
         * side must be added on the other at the same position.
         */
        protected DatasBean(Parcel in) {
            id = in.readString();
            bankId = in.readString();
            bankName = in.readString();
            bankNumber = in.readString();
            cityName = in.readString();
            img = in.readString();
            name = in.readString();
            openCityId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so absent fields come back null after unparcelling.
            dest.writeString(id);
            dest.writeString(bankId);
            dest.writeString(bankName);
            dest.writeString(bankNumber);
            dest.writeString(cityName);
            dest.writeString(img);
            dest.writeString(name);
            dest.writeString(openCityId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a card from a Parcel through the protected constructor; newArray lets Parcel
         * create typed arrays.
         */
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
         * There are no setters, so values come only from the reply or from a Parcel.
         */
        public String getId() {
            return id;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getCityName() {
            return cityName;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getOpenCityId() {
            return openCityId;
        }
    }
}
