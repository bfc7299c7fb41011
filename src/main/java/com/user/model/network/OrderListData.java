/*
 * Holds a list of order rows, each an OrderListBean with string identifiers, names, addresses and
 * a date plus two int fields, eva and status. It extends BaseModelData and adds only the list.
 * Callers read and replace the list through its getter and setter. Each bean is a plain mutable
 * holder whose setters store values as given, with no checks.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

import java.util.List;

public class OrderListData extends BaseModelData {


    /**
     * Null until setOrderList stores a list. The setter keeps the caller's list object rather than
     * a copy, so changes made through either reference show in the other.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Each field is private with one getter and one setter. When never set, the two int fields
     * read 0 and the strings read null, so a bean with status 0 cannot be told apart from one
     * whose status was never assigned.
     */
    public static class OrderListBean {

        private String corId;
        private String corName;
        private String date;
        private int eva;
        private String orderId;
        private String recAddr;
        private String recName;
        private String sendAddr;
        private int status;

        public String getCorId() {
            return corId;
        }

        public String getCorName() {
            return corName;
        }

        public String getDate() {
            return date;
        }

        public int getEva() {
            return eva;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRecAddr() {
            return recAddr;
        }

        public String getRecName() {
            return recName;
        }

        public String getSendAddr() {
            return sendAddr;
        }

        public int getStatus() {
            return status;
        }

        public void setCorId(String corId) {
            this.corId = corId;
        }

        public void setCorName(String corName) {
            this.corName = corName;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEva(int eva) {
            this.eva = eva;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRecAddr(String recAddr) {
            this.recAddr = recAddr;
        }

        public void setRecName(String recName) {
            this.recName = recName;
        }

        public void setSendAddr(String sendAddr) {
            this.sendAddr = sendAddr;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
