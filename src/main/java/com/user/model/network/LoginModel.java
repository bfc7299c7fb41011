/*
 * Wraps a login response whose LogonBean holds the user's id, token, mobile number, name and head
 * picture, all as strings. Only getters are exposed, so the values cannot be changed after the
 * model is built.
 */
package com.user.model.network;

import com.user.model.common.BaseResultModel;

/**
 * 登录返回，logon 中的 ssoToken 作为之后请求的 sso 头
 */
public class LoginModel extends BaseResultModel {

    /**
     * Stays null until assigned, so reaching the token with getLogon().getSsoToken() needs a null
     * check first.
     */
    private LogonBean logon;

    public LogonBean getLogon() {
        return logon;
    }

    public static class LogonBean {
        private String id;
        private String ssoToken;
        private String mobile;
        private String name;
        private String headPicture;

        public String getId() {
            return id;
        }

        public String getSsoToken() {
            return ssoToken;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getHeadPicture() {
            return headPicture;
        }
    }
}
