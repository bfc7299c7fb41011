package com.user.bus;

/**
 * 支付结果（0 成功，-1 出错，-2 取消，-3 处理中，-4 已支付未确认）
 */
public class PayCallBack {
    private int code;

    public PayCallBack(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
