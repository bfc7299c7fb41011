/*
 * Holds a list of EvlListBean entries, each with a rating, a date string and a list of text items.
 * There is no logic beyond accessors.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

import java.util.List;

/**
 * 1-5星评价标签列表
 */

public class EvaluateListData extends BaseModelData {

    private List<EvlListBean> evlList;

    public List<EvlListBean> getEvlList() {
        return evlList;
    }

    public void setEvlList(List<EvlListBean> evlList) {
        this.evlList = evlList;
    }

    public static class EvlListBean {

        /**
         * A float, so fractional ratings such as 4.5 fit. It is 0.0f when unset, and date and
         * content stay null.
         */
        private float star;
        private String date;
        private List<String> content;


        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }
    }
}
