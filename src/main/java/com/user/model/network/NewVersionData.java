/*
 * Holds version-check values with no logic except toString. @SerializedName maps the JSON key
 * "new", a Java keyword that cannot be a field name, onto newX.
 */
package com.user.model.network;

import com.google.gson.annotations.SerializedName;
import com.user.model.common.BaseModelData;

/**
 * 新版本数据
 */

public class NewVersionData extends BaseModelData {

    /**
     * new	int	是否有新版本（1是，0否）
     * ver	string	版本号
     * des	string	版本描述
     * must	int	是否强制更新（1是，0否）
     */

    @SerializedName("new")
    private int newX;
    private String ver;
    private String des;
    private int must;

    public int getNewX() {
        return newX;
    }

    public void setNewX(int newX) {
        this.newX = newX;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getMust() {
        return must;
    }

    public void setMust(int must) {
        this.must = must;
    }

    @Override
    public String toString() {
        // Joins the four values with newlines. For example, newX 1, ver "v", des "d" and must 0
        // give "1\nv\nd\n0", and a null string prints as "null".
        return newX + "\n" + ver + "\n" + des + "\n" + must;
    }
}
