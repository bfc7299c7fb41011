package com.user.bus;

/**
 * 退出登录（会话过期或用户退出）
 */
public class LoginOutBus {

    private String message;

    public LoginOutBus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
