/*
 * Carries the courier companies returned by the server, each with an id, a logo and a name.
 * CompanysBean is Parcelable so entries can be passed in Intents or Bundles, and setCompanys lets
 * callers swap in a different list.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.user.model.common.BaseResultModel;

import java.util.ArrayList;

/**
 * 开通的快递公司
 */
public class CourierComListModel extends BaseResultModel {

    /**
     * Null until deserialization or setCompanys assigns it. The getter hands back the same list
     * object, not a copy.
     */
    private ArrayList<CompanysBean> companys;

    public ArrayList<CompanysBean> getCompanys() {
        return companys;
    }

    public void setCompanys(ArrayList<CompanysBean> companys) {
        this.companys = companys;
    }

    public static class CompanysBean implements Parcelable {
        private String id;
        private String logo;
        private String name;

        public CompanysBean() {
        }

        /**
         * Reads id, logo and name in the same order writeToParcel writes them. The two methods
         * must change together, or the fields come back swapped.
         */
        protected CompanysBean(Parcel in) {
            id = in.readString();
            logo = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(logo);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel uses this to rebuild single CompanysBean instances and arrays of them.
         */
        public static final Creator<CompanysBean> CREATOR = new Creator<CompanysBean>() {
            @Override
            public CompanysBean createFromParcel(Parcel in) {
                return new CompanysBean(in);
            }

            @Override
            public CompanysBean[] newArray(int size) {
                return new CompanysBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
