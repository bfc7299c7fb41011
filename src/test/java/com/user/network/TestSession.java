package com.user.network;

import com.user.app.AtApp;
import com.user.model.network.LoginModel;
import com.user.network.api.ApiClient;
import com.user.network.config.UserSessionManager;

/**
 * Logs a user in on the server replacement through ApiClient and keeps the session the way the
 * login dialog does, for tests of screens that need a logged-in user.
 */
public final class TestSession {

    private TestSession() {
    }

    public static LoginModel.LogonBean login(String mobile) {
        ApiClient.getInstance().sendVerificationCode(mobile, "USER").toBlocking().first();
        LoginModel model = ApiClient.getInstance()
                .login(mobile, LocalServerRunner.server().smsCode(mobile)).toBlocking().first();
        AtApp.getInstance().setHttpHeader(model.getLogon().getSsoToken());
        AtApp.getInstance().setUserId(model.getLogon().getId());
        AtApp.getInstance().setLoggedIn(true);
        UserSessionManager.getInstance().setLogonBean(model.getLogon());
        UserSessionManager.getInstance().setUserId(model.getLogon().getId());
        return model.getLogon();
    }
}
