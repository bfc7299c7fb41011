/*
 * Event object pairing an order id with a flag for that order's evaluation status; both fields
 * have setters, so receivers can change them.
 */
package com.user.bus;

/**
 * 订单评价状态事件
 */
public class OrderEvaluation {
    private String orderId;
    private boolean isEvaluation;

    public OrderEvaluation(String orderId, boolean isEvaluation) {
        this.orderId = orderId;
        this.isEvaluation = isEvaluation;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(boolean evaluation) {
        isEvaluation = evaluation;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
