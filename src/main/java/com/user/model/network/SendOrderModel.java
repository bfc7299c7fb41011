/*
 * Wraps the order-submit response and exposes only the order id it returns.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

/**
 * 下单返回的订单编号
 */
public class SendOrderModel extends BaseResultModel {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
