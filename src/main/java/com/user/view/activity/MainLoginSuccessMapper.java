/*
 * Stateless RxJava function that casts each login-success event and returns whatever
 * MainActivity.loadUserInfo produces for it. One shared instance serves all callers.
 */
package com.user.view.activity;

import com.user.bus.LoginSuccessBus;

final /* synthetic */ class MainLoginSuccessMapper implements rx.functions.Func1 {

    private static final MainLoginSuccessMapper INSTANCE = new MainLoginSuccessMapper();

    private MainLoginSuccessMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object loginSuccessBus) {
        return MainActivity.loadUserInfo(((LoginSuccessBus) loginSuccessBus));
    }

}
