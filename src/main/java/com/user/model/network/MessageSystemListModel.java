/*
 * Holds a list of system messages with a count, where each DatasBean can also be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the same seven fields in
 * the same order, and CREATOR is what the platform uses to rebuild entries from a Parcel and to
 * size arrays of them.
 */
package com.user.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 功能：系统消息列表Model
 */
public class MessageSystemListModel extends BaseResultModel {
    /**
     * Set apart from datas, so it need not equal datas.size().
     */
    private long count;
    private List<DatasBean> datas;

    public long getCount() {
        return count;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Parcelable {
        private String accountId;
        private String category;
        private String id;
        private long infoTime;
        @SerializedName("info")
        private String info;
        private String read;
        private String title;

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument
         * constructor; without it, new DatasBean() would not compile.
         */
        public DatasBean() {

        }

        public String getAccountId() {
            return accountId;
        }

        public String getCategory() {
            return category;
        }

        public String getId() {
            return id;
        }

        public long getInfoTime() {
            return infoTime;
        }

        public String getInfoX() {
            return info;
        }

        public String getRead() {
            return read;
        }

        public String getTitle() {
            return title;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfoTime(long infoTime) {
            this.infoTime = infoTime;
        }

        public void setInfoX(String info) {
            this.info = info;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns 0 because no file descriptors are written to the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes info before infoTime, which differs from the field declaration order; the
         * constructor below reads in this exact sequence, and reordering only one side would shift
         * every later value into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accountId);
            dest.writeString(this.category);
            dest.writeString(this.id);
            dest.writeString(this.info);
            dest.writeLong(this.infoTime);
            dest.writeString(this.read);
            dest.writeString(this.title);
        }

        /**
         * Reads string, string, string, string, long, string, string, matching writeToParcel one
         * call for one.
         */
        protected DatasBean(Parcel in) {
            this.accountId = in.readString();
            this.category = in.readString();
            this.id = in.readString();
            this.info = in.readString();
            this.infoTime = in.readLong();
            this.read = in.readString();
            this.title = in.readString();
        }

        /**
         * Must be static and named CREATOR, as Android requires for Parcelable classes;
         * createFromParcel delegates to the protected constructor.
         */
        public static final Parcelable.Creator<DatasBean> CREATOR = new Parcelable.Creator<DatasBean>() {
            @Override
            public DatasBean createFromParcel(Parcel source) {
                return new DatasBean(source);
            }

            @Override
            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
            }
        };
    }
}
