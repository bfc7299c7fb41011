/*
 * Holds the detail of one system message: an InformationBean with account id, category, message
 * id, time, text body, read text and title. It has the same fields as
 * MessageSystemListModel.DatasBean but is not Parcelable.
 */
package com.user.model.network;

import com.google.gson.annotations.SerializedName;
import com.user.model.common.BaseResultModel;

/**
 * 功能：系统消息详情Model
 */
public class MessageSystemDetailsModel extends BaseResultModel {
    /**
     * Null until set, so callers should check it before reading any field.
     */
    private InformationBean information;

    public InformationBean getInformation() {
        return information;
    }

    public void setInformation(InformationBean information) {
        this.information = information;
    }

    public static class InformationBean {
        private String accountId;
        private String category;
        private String id;
        private long infoTime;
        /**
         * Gson reads and writes this field under the key "info"; Java code reaches it through
         * getInfoX and setInfoX.
         */
        @SerializedName("info")
        private String info;
        /**
         * Stored as a String, not a boolean, so any check on it compares text.
         */
        private String read;
        private String title;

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
    }
}
