/*
 * Event carrying a message string set at construction.
 */
package com.user.bus;

/**
 * 退出登录
 */
public class LoginOutBus {
    private String message;

    public LoginOutBus(String message) {
        this.message = message;
    }
}
