/*
 * Request model holding an order id and a device id for fetching one order's details, on top of
 * whatever BaseHttpSendData carries, with plain getters and setters.
 */
package com.user.model.send.http;

import com.user.model.common.BaseHttpSendData;

/**
 * Description: 获取订单详情数据
 */
public class GetOrderDetailedSend extends BaseHttpSendData {

    private String orderId;
    private String deviceId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
