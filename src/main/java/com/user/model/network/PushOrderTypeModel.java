/*
 * Immutable pair of an order id and a type string. Both are set once in the constructor and only
 * read afterwards, and the type value is not checked against any set of allowed values.
 */
package com.user.model.network;

/**
 * 推送到 RxBus 的订单消息，type 为 TACK（接单）或 PAY（待支付）
 */
public class PushOrderTypeModel {

    private String orderId;
    private String type;

    public PushOrderTypeModel(String orderId, String type) {
        this.orderId = orderId;
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }
}
