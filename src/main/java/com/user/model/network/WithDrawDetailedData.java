/*
 * Carries a list of GetListBean records, each with a bank name, a card number, a money amount, a
 * reason, an int status and a time string. It extends BaseModelData and adds only that list, which
 * moves unchanged through its getter and setter.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

import java.util.List;

public class WithDrawDetailedData extends BaseModelData {

    /**
     * Because the field is named getList, its getter is getGetList. It stays null until setGetList
     * stores a list, which is kept without copying.
     */
    private List<GetListBean> getList;

    public List<GetListBean> getGetList() {
        return getList;
    }

    public void setGetList(List<GetListBean> getList) {
        this.getList = getList;
    }

    public static class GetListBean {

        private String bankName;
        private String cardNum;
        /**
         * money is a double, so totals built from several entries carry floating-point rounding.
         */
        private double money;
        private String reason;
        private int status;
        private String time;

        public String getBankName() {
            return bankName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public double getMoney() {
            return money;
        }

        public String getReason() {
            return reason;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
