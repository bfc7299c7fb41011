/*
 * Holds a long count beside a list of DatasBean entries, on top of the inherited BaseResultModel
 * fields. Nothing ties count to datas.size(), so the two can differ, and a null datas list can
 * come with a nonzero count.
 */
package com.user.model.network;

import com.google.gson.annotations.SerializedName;
import com.user.model.common.BaseResultModel;

import java.util.List;

public class WithDrawHistoryListModel extends BaseResultModel {

    private long count;
    /**
     * Null when the key is absent and empty for an empty array; entries keep their JSON order.
     */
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

    /**
     * amount is a String, so summing entries means parsing each one, which fails on null or
     * non-numeric text. modifyTime is a raw long that reads 0 when absent.
     */
    public static class DatasBean {

        private String amount;
        private String failReason;
        private long modifyTime;
        /**
         * Filled from the JSON key "status". Gson writes the field directly, so the X-suffixed
         * accessor names do not affect the mapping.
         */
        @SerializedName("status")
        private String statusX;
        private String title;

        public String getAmount() {
            return amount;
        }

        public String getFailReason() {
            return failReason;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public String getStatusX() {
            return statusX;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
