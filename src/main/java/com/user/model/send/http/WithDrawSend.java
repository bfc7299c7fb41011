/*
 * Withdrawal request carrying a card id and an amount on top of BaseHttpSendData; the double
 * amount is 0.0 until set.
 */
package com.user.model.send.http;

import com.user.model.common.BaseHttpSendData;

/**
 * Description: 提现数据发送模型
 */
public class WithDrawSend extends BaseHttpSendData {

    private String cardId;
    private double money;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
