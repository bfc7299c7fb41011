/*
 * Wraps a single DataBean. It names one corId and corName, one couId and couName, a courierStatus
 * string, an icon, and a list of CorListBean entries that each pair a corId with a name. The class
 * extends BaseModelData and adds only that bean. All nested fields are plain values moved by
 * getters and setters with no checks.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

import java.util.List;

public class SendCourierComData extends BaseModelData {


    /**
     * Null until setData runs, so getData().getCorList() throws NullPointerException on an object
     * that was never given a DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String corId;
        private String corName;
        private String couId;
        private String couName;
        /**
         * courierStatus is a String rather than a number, so comparing it needs equals and not ==.
         */
        private String courierStatus;
        private String icon;
        /**
         * Null until setCorList runs. The setter keeps the list object it is given, so the caller
         * and this bean share it.
         */
        private List<CorListBean> corList;



        public String getCorId() {
            return corId;
        }

        public List<CorListBean> getCorList() {
            return corList;
        }

        public String getCorName() {
            return corName;
        }

        public String getCouId() {
            return couId;
        }

        public String getCouName() {
            return couName;
        }

        public String getCourierStatus() {
            return courierStatus;
        }

        public String getIcon() {
            return icon;
        }



        public void setCorId(String corId) {
            this.corId = corId;
        }

        public void setCorList(List<CorListBean> corList) {
            this.corList = corList;
        }

        public void setCorName(String corName) {
            this.corName = corName;
        }

        public void setCouId(String couId) {
            this.couId = couId;
        }

        public void setCouName(String couName) {
            this.couName = couName;
        }

        public void setCourierStatus(String courierStatus) {
            this.courierStatus = courierStatus;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
        public static class CorListBean {

            private String corId;
            private String name;

            public String getCorId() {
                return corId;
            }

            public String getName() {
                return name;
            }

            public void setCorId(String corId) {
                this.corId = corId;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }
}
