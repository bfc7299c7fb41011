package com.user.bus;

/**
 * 推送收到订单的事件
 */
public class JPushOrderBus {
}
