/*
 * Holds a list of balance entries from a server reply, each with a title, a creation time as a
 * long, and an amount kept as text.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 余额明细，amount 以 "-" 开头为支出
 */
public class BalanceDetailsModel extends BaseResultModel {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String title;
        private long createTime;
        /**
         * Because the amount is a string, its sign is read from the text rather than compared as a
         * number.
         */
        private String amount;

        public String getTitle() {
            return title;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }
    }
}
