/*
 * Adds two URL strings, bizUrl and configUrl, to the shared reply fields; they are read through
 * getters only.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

/**
 * call.json 的返回：业务接口地址与配置文件地址
 */
public class BaseNetworkModel extends BaseResultModel {

    private String bizUrl;
    private String configUrl;

    public String getBizUrl() {
        return bizUrl;
    }

    public String getConfigUrl() {
        return configUrl;
    }
}
