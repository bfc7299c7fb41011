/*
 * Event holding an order id string, fixed at construction.
 */
package com.user.bus;

/**
 * 我的快递中选中的订单，回到首页查看
 */
public class MyCouriersHomeCheck {
    private String orderId;

    public MyCouriersHomeCheck(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
