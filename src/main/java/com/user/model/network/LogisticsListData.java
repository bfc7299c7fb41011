/*
 * Holds a list of ExpListBean rows, each with id and name strings, a date, an int status and the
 * string laLog. There is no logic beyond accessors.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

import java.util.List;

/**
 * 获取物流列表数据
 */

public class LogisticsListData extends BaseModelData {

    /**
     * Null until set, so callers that iterate it must check for null first.
     */
    private List<ExpListBean> expList;

    public List<ExpListBean> getExpList() {
        return expList;
    }

    public void setExpList(List<ExpListBean> expList) {
        this.expList = expList;
    }

    /**
     * Here status is an int, as in LogisticsInfoData, while CourierDetailsData.DataBean keeps
     * status as a string.
     */
    public static class ExpListBean {
        private String corId;
        private String expNum;
        private String corName;
        private String date;
        /**
         * Defaults to 0 when never set.
         */
        private int status;
        private String laLog;

        public String getCorId() {
            return corId;
        }

        public void setCorId(String corId) {
            this.corId = corId;
        }

        public String getExpNum() {
            return expNum;
        }

        public void setExpNum(String expNum) {
            this.expNum = expNum;
        }

        public String getCorName() {
            return corName;
        }

        public void setCorName(String corName) {
            this.corName = corName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLaLog() {
            return laLog;
        }

        public void setLaLog(String laLog) {
            this.laLog = laLog;
        }
    }
}
