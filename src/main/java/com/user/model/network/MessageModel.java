/*
 * Holds message summaries as a list of DatasBean entries, each with an image, a time, a text body,
 * a latest string, a title and a type string; no field is parsed or checked here.
 */
package com.user.model.network;

import com.google.gson.annotations.SerializedName;
import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 功能：:消息摘要Model
 */
public class MessageModel extends BaseResultModel {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String image;
        private long infoTime;
        /**
         * The annotation fixes the Gson key to "info", and the field is reached through getInfoX
         * and setInfoX, so renaming the field or its accessors leaves the key unchanged.
         */
        @SerializedName("info")
        private String info;
        private String latest;
        private String title;
        /**
         * Kept as a raw String with no enum or check, so any value is stored exactly as given.
         */
        private String type;

        public String getImage() {
            return image;
        }

        public long getInfoTime() {
            return infoTime;
        }

        public String getInfoX() {
            return info;
        }

        public String getLatest() {
            return latest;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setInfoTime(long infoTime) {
            this.infoTime = infoTime;
        }

        public void setInfoX(String info) {
            this.info = info;
        }

        public void setLatest(String latest) {
            this.latest = latest;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
