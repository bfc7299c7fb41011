/*
 * Holds a list of promotions, each with an image, a title and a page address. h5Url is the only
 * field with a setter, so it is the one value callers can rewrite after the model is built.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 活动列表，h5Url 为活动页地址
 */
public class PromoteListModel extends BaseResultModel {

    /**
     * Null until assigned. The getter returns the list itself.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String img;
        private String title;
        private String h5Url;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }
    }
}
