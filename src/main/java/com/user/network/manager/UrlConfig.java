/*
 * Builds page addresses on the business server. It joins the base address from UserSessionManager
 * with a path, then appends the user's key and id as query parameters.
 */
package com.user.network.manager;

import com.user.network.config.UserSessionManager;

/**
 * 网页地址：业务服务器上的页面，带上用户的登录凭证
 */
public class UrlConfig {
    private static final UrlConfig INSTANCE = new UrlConfig();

    public static UrlConfig getInstance() {
        return INSTANCE;
    }

    public String buildWebUrl(String userKey, String userId, String path) {
        // substring(1) drops the path's first character, so paths are expected to start with a
        // slash: "/web/pay" becomes "web/pay", followed by "?userKey=K&userId=U". An empty path
        // throws StringIndexOutOfBoundsException.
        return getShareBaseUrl() + path.substring(1) + "?userKey=" + userKey + "&userId=" + userId;
    }

    public String getShareBaseUrl() {
        return UserSessionManager.getInstance().getBizUrl();
    }
}
