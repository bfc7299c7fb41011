/*
 * Holds logistics history as a count and a list of DatasBean entries, each with express id and
 * number, an image, the latest trace text with its time, status text and a title.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 功能：物流历史列表Model
 */
public class LogisticsHistoryListModel extends BaseResultModel {
    /**
     * Set independently of datas, so it need not equal datas.size(); a count of 25 alongside 10
     * entries is a valid state here.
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

    /**
     * Differs from MessageLogisticsListModel.DatasBean only by the extra statusCH field, so the
     * two types cannot stand in for each other.
     */
    public static class DatasBean {
        private String expressId;
        private String expressNo;
        private String image;
        /**
         * Defaults to 0 when never set.
         */
        private long infoTime;
        private String lastInfo;
        private String statusCH;
        private String title;

        public String getExpressId() {
            return expressId;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getImage() {
            return image;
        }

        public long getInfoTime() {
            return infoTime;
        }

        public String getLastInfo() {
            return lastInfo;
        }

        public String getStatusCH() {
            return statusCH;
        }

        public String getTitle() {
            return title;
        }

        public void setExpressId(String expressId) {
            this.expressId = expressId;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setInfoTime(long infoTime) {
            this.infoTime = infoTime;
        }

        public void setLastInfo(String lastInfo) {
            this.lastInfo = lastInfo;
        }

        public void setStatusCH(String statusCH) {
            this.statusCH = statusCH;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
