/*
 * Holds the status, code and info fields shared by server replies; none has a setter, so code can
 * only read them.
 */
package com.user.model.common;

/**
 * 服务器返回的公共字段：status 为 "successful" 时成功，code/info 说明失败原因
 */
public class BaseResultModel {

    private String status;
    private String code;
    private String info;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
