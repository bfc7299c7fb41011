/*
 * Holds one tracking record: a date, an int status, a list of time and content entries, and the
 * string htel. It has plain accessors only.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

import java.util.List;

public class LogisticsInfoData extends BaseModelData {

    private String date;
    /**
     * Int status that is 0 when unset; nothing here limits its range.
     */
    private int status;
    private List<ProcListBean> procList;
    private String htel;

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

    public List<ProcListBean> getProcList() {
        return procList;
    }

    public void setProcList(List<ProcListBean> procList) {
        this.procList = procList;
    }

    public String getHtel() {
        return htel;
    }

    public void setHtel(String htel) {
        this.htel = htel;
    }

    /**
     * Has the same two string fields as CourierDetailsData.ProcListBean but is a separate,
     * non-Parcelable type, so neither can be used in place of the other.
     */
    public static class ProcListBean {

        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
