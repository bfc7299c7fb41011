/*
 * Collects the values for an address: region ids, main and detail text, a tag, a contact name and
 * phone, a latitude and longitude, a needSave int and a type. Each String starts as an empty
 * string rather than null. The doubles and ints start at 0, so an instance whose setters are never
 * called still has a non-null value in every text field.
 */
package com.user.model.send;

public class AddAddressSend {

    private String main = "";//主要地址
    private String provId = "";//省ID
    private String townId = "";//市ID
    private String areaId = "";//区域ID
    private String detail = "";//详细地址
    private String tag = "";//标签
    private String name = "";//姓名
    private String phone = "";//电话
    /**
     * addrLat and addrLon take no range check and default to 0.0, so an address built without
     * setting them carries the point 0.0, 0.0.
     */
    private double addrLat;
    private double addrLon;
    /**
     * Stored as an int with no check, so the setter accepts any value. It reads 0 until set.
     */
    private int needSave;//是否保存为常用地址
    private int type;


    public double getAddrLat() {
        return addrLat;
    }

    public double getAddrLon() {
        return addrLon;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getDetail() {
        return detail;
    }

    public String getMain() {
        return main;
    }

    public String getName() {
        return name;
    }

    public int getNeedSave() {
        return needSave;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvId() {
        return provId;
    }

    public String getTag() {
        return tag;
    }

    public String getTownId() {
        return townId;
    }

    public int getType() {
        return type;
    }

    public void setAddrLat(double addrLat) {
        this.addrLat = addrLat;
    }

    public void setAddrLon(double addrLon) {
        this.addrLon = addrLon;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedSave(int needSave) {
        this.needSave = needSave;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
