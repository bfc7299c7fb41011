/*
 * Validates a parsed response: a blank status or any status other than successful becomes a
 * RuntimeException, otherwise the model passes through unchanged.
 */
package com.user.network.rx;

import com.base.support.utils.AtCheckNull;
import com.user.app.AtApp;
import com.user.model.common.BaseResultModel;
import com.user.network.config.UserSessionManager;

import rx.functions.Func1;

/**
 * 结果检测
 */

public class ResultCheckFunc<T extends BaseResultModel> implements Func1<T, T> {

    @Override
    public T call(T t) {

        if (AtCheckNull.strIsNull(t.getStatus())) {
            throw new RuntimeException("\u6570\u636e\u9519\u8bef");
        } else {
            if (!t.getStatus().equals("successful")) {
                String errorCode = t.getCode();
                // Error code 500000 logs the session out and asks the app to show login, and the
                // error is still thrown afterwards.
                if (!AtCheckNull.strIsNull(errorCode) && errorCode.equals("500000")) {
                    UserSessionManager.getInstance().logout(AtApp.getInstance().getApplicationContext());
                    AtApp.getInstance().requestLogin();
                }

                // The server's info text becomes the exception message when present, else a fixed
                // fallback.
                if (AtCheckNull.strIsNull(t.getInfo())) {
                    throw new RuntimeException("\u6570\u636e\u9519\u8bef");
                } else {
                    throw new RuntimeException(t.getInfo());
                }
            }
        }

        return t;
    }
}
