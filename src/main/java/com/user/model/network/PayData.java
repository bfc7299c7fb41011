/*
 * Extends BaseResultModel with an int codeType and a String data, each only stored and returned.
 * codeType reads 0 and data reads null until set.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

public class PayData extends BaseResultModel {
    private int codeType;
    private String data;

    public int getCodeType() {
        return codeType;
    }

    public String getData() {
        return data;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setData(String data) {
        this.data = data;
    }
}
