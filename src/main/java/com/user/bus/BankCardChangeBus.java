/*
 * Event holding an int change type, fixed at construction.
 */
package com.user.bus;

/**
 * 银行卡变化（0 删除，1 添加）
 */
public class BankCardChangeBus {
    private int changeType;

    public BankCardChangeBus(int changeType) {
        this.changeType = changeType;
    }

    public int getChangeType() {
        return changeType;
    }
}
