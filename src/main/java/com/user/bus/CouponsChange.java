package com.user.bus;

/**
 * 优惠选择变更事件
 */
public class CouponsChange {
}
