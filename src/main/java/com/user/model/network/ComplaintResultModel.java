/*
 * Holds at most one complaint from a server reply, with its status, reply, creation time, labels
 * and content, all read through getters.
 */
package com.user.model.network;

import com.google.gson.annotations.SerializedName;
import com.user.model.common.BaseResultModel;

/**
 * 投诉结果，没有投诉时 complaints 为空
 */
public class ComplaintResultModel extends BaseResultModel {

    private ComplaintsBean complaints;

    public ComplaintsBean getComplaints() {
        return complaints;
    }

    public static class ComplaintsBean {
        //SUCCESS / FAIL / INIT
        @SerializedName("status")
        private String statusX;
        private String reply;
        private long createTime;
        //以 "," 分隔
        private String labels;
        private String content;

        /**
         * Returns the value of the JSON key status, which the annotation maps onto this field.
         */
        public String getStatusX() {
            return statusX;
        }

        public String getReply() {
            return reply;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getLabels() {
            return labels;
        }

        public String getContent() {
            return content;
        }
    }
}
