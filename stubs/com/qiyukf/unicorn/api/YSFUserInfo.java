// Stand-in for the Qiyu Unicorn customer-service chat (not served): the user info handed to the chat.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
