/*
 * Holds a list of logistics messages with a count; each DatasBean carries express id and number,
 * an image, the latest trace text, its time and a title. The shape matches
 * LogisticsHistoryListModel except that these entries have no status text.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 功能：消息物流列表Model
 */
public class MessageLogisticsListModel extends BaseResultModel {
    /**
     * Independent of datas, so readers should not assume it equals datas.size(); the count and the
     * list change only through their own setters.
     */
    private long count;
    /**
     * Null until set; getDatas hands back this same list, so callers that change it change the
     * model.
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

    public static class DatasBean {
        private String expressId;
        private String expressNo;
        private String image;
        private long infoTime;
        private String lastInfo;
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

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
