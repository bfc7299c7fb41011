package com.user.bus;

/**
 * 退出登录
 */
public class OutLoginBus {
}
