/*
 * Holds the list of banks from a server reply, each with an id and a name as strings; there are no
 * setters, so entries are read-only.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 可选的银行列表
 */
public class BankListModel extends BaseResultModel {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
