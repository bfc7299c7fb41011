/*
 * Membership recharge request holding a vCode string, an amount, a VIP type and a payment type;
 * unlike its sibling send models it does not extend BaseHttpSendData.
 */
package com.user.model.send.http;

/**
 * Description: 充值会员数据模型
 */
public class MemberRechargeSend {

    private String vCode;
    /**
     * A double amount defaults to 0.0 when never set, so an unset amount looks the same as a zero
     * charge.
     */
    private double money;
    private int vipType;
    private int payType;

    public String getvCode() {
        return vCode;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
