/*
 * Request model with an order id and a device id for order details, field for field the same as
 * GetOrderDetailedSend; both extend BaseHttpSendData.
 */
package com.user.model.send.http;

import com.user.model.common.BaseHttpSendData;

/**
 * Description:获取订单详情数据
 */
public class OrderDetailedSend extends BaseHttpSendData {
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
