/*
 * Collects inputs for a cost estimate: province, town and area ids for the sending and receiving
 * ends, a weight, tip and insure amounts, an ePay int and a Gson JsonArray of corId entries. A
 * fresh object already holds defaults: empty id strings, weight 1, and tip, insure and ePay at 0.
 */
package com.user.model.send;

import com.google.gson.JsonArray;

public class EstimatedCostSend {
    private String sProvId = "";//发件地址所在省的ID
    private String sTownId = "";//发件地址所在市的ID
    private String sAreaId = "";//发件地址所在区的ID
    private String rProvId = "";//收件地址所在省的ID
    private String rTownId = "";//收件地址所在市的ID
    private String rAreaId= "";//收件地址所在区的ID
    /**
     * Starts at 1 rather than 0, so an estimate built without setWeight carries a weight of 1.0.
     * Calling setWeight(2.5) replaces it with 2.5.
     */
    private double weight = 1;//订单重量
    private double tip = 0;//订单额外费用
    private double insure = 0;//订单保价费用
    private int ePay = 0;//是否企业支付
    /**
     * The only field with no initializer, so it stays null until setCorIdList runs. The setter
     * keeps the given JsonArray object, so later add calls on that array change this request too.
     */
    private JsonArray corIdList;//快递公司ID请求列表

    public JsonArray getCorIdList() {
        return corIdList;
    }

    public int getEPay() {
        return ePay;
    }

    public double getInsure() {
        return insure;
    }

    public String getRAreaId() {
        return rAreaId;
    }

    public String getRProvId() {
        return rProvId;
    }

    public String getRTownId() {
        return rTownId;
    }

    public String getSAreaId() {
        return sAreaId;
    }

    public String getSProvId() {
        return sProvId;
    }

    public String getSTownId() {
        return sTownId;
    }

    public double getTip() {
        return tip;
    }

    public double getWeight() {
        return weight;
    }

    public void setCorIdList(JsonArray corIdList) {
        this.corIdList = corIdList;
    }

    public void setEPay(int ePay) {
        this.ePay = ePay;
    }

    public void setInsure(double insure) {
        this.insure = insure;
    }

    public void setRAreaId(String rAreaId) {
        this.rAreaId = rAreaId;
    }

    public void setRProvId(String rProvId) {
        this.rProvId = rProvId;
    }

    public void setRTownId(String rTownId) {
        this.rTownId = rTownId;
    }

    public void setSAreaId(String sAreaId) {
        this.sAreaId = sAreaId;
    }

    public void setSProvId(String sProvId) {
        this.sProvId = sProvId;
    }

    public void setSTownId(String sTownId) {
        this.sTownId = sTownId;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
