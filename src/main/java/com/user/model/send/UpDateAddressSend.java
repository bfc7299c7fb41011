/*
 * Holds an addrId plus region ids, main and detail text, a tag, a contact name and phone, a
 * latitude and longitude, and a type, each only stored and returned.
 */
package com.user.model.send;

public class UpDateAddressSend {
    /**
     * No field has an initializer, so every String starts as null and addrLat, addrLon and type
     * start at 0. An object sent after setting only addrId carries nulls in all other text fields,
     * unlike AddAddressSend, whose strings start empty.
     */
    private String addrId;
    private String main;
    private String provId;
    private String townId;
    private String areaId;
    private String detail;
    private String tag;
    private String name;
    private String phone;
    /**
     * The coordinates take no range check, so any double, including NaN, is stored as given.
     */
    private double addrLat;
    private double addrLon;
    private int type;

    public String getAddrId() {
        return addrId;
    }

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

    public void setAddrId(String addrId) {
        this.addrId = addrId;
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
