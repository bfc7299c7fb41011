/*
 * Event holding the chosen coupon id as a string, fixed at construction.
 */
package com.user.bus;

/**
 * 选择的优惠券（"-1" 为不使用）
 */
public class CouponCheckBus {
    private String couponId;

    public CouponCheckBus(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }
}
