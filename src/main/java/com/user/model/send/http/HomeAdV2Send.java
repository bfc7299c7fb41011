/*
 * Request model for home-page ads that adds a single province id to BaseHttpSendData.
 */
package com.user.model.send.http;

import com.user.model.common.BaseHttpSendData;

/**
 * Description: 首页广告发送数据模型
 */
public class HomeAdV2Send extends BaseHttpSendData {

    private String provId;

    public String getProvId() {
        return provId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

}
