// Stand-in for Qiyu Unicorn's YSFUserInfo (customer-service chat SDK).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
