/*
 * Holds the result of identifying which express companies a parcel may belong to, as a list of
 * candidate companies, each with an id, a logo and a name.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

import java.util.List;

/**
 * 功能：快递归属识别Model
 */
public class ExpressIdentifyModel extends BaseResultModel {
    /**
     * May hold any number of entries, including none; the getter returns this same list reference,
     * so changes made by a caller show up in the model.
     */
    private List<ExpressCompanysBean> expressCompanys;

    public List<ExpressCompanysBean> getExpressCompanys() {
        return expressCompanys;
    }

    public void setExpressCompanys(List<ExpressCompanysBean> expressCompanys) {
        this.expressCompanys = expressCompanys;
    }

    public static class ExpressCompanysBean {
        private String expressId;
        private String logo;
        private String name;

        public String getExpressId() {
            return expressId;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public void setExpressId(String expressId) {
            this.expressId = expressId;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
