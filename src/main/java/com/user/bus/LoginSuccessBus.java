/*
 * Event carrying a message string set at construction.
 */
package com.user.bus;

/**
 * 登录成功
 */
public class LoginSuccessBus {
    private String message;

    public LoginSuccessBus(String message) {
        this.message = message;
    }
}
