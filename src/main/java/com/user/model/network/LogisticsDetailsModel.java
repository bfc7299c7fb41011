/*
 * Holds one parcel's logistics details: a LogisticsBean with company name, tracking number, logo
 * and status text, plus a list of InfosBean trace entries that each pair a time with a line of
 * text. The nested types only store and return values.
 */
package com.user.model.network;

import com.google.gson.annotations.SerializedName;
import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 功能：物流详情Model
 */
public class LogisticsDetailsModel extends BaseResultModel {
    private LogisticsBean logistics;

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }

    public static class LogisticsBean {
        private String companyName;
        private String expressNo;
        /**
         * Entries keep whatever order the list was filled in; nothing here sorts them by infoTime.
         */
        private List<InfosBean> infos;
        private String logo;
        private String statusCH;

        public String getCompanyName() {
            return companyName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public List<InfosBean> getInfos() {
            return infos;
        }

        public String getLogo() {
            return logo;
        }

        public String getStatusCH() {
            return statusCH;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setStatusCH(String statusCH) {
            this.statusCH = statusCH;
        }

        public static class InfosBean {
            /**
             * A long that defaults to 0 when never set; this class does not fix its unit.
             */
            private long infoTime;
            /**
             * The annotation makes Gson map this field to the key "info", so renaming the field
             * keeps the same key; its accessors are getInfoX and setInfoX, not getInfo.
             */
            @SerializedName("info")
            private String info;

            public long getInfoTime() {
                return infoTime;
            }

            public String getInfoX() {
                return info;
            }

            public void setInfoTime(long infoTime) {
                this.infoTime = infoTime;
            }

            public void setInfoX(String info) {
                this.info = info;
            }
        }
    }
}
