package com.user.view.activity;

import com.user.bus.LoginSuccessBus;

/**
 * Holds no state, so it is shared through INSTANCE; the event must be a LoginSuccessBus.
 */
final /* synthetic */ class MainLoginSuccessMapper implements rx.b.e {

    private static final MainLoginSuccessMapper INSTANCE = new MainLoginSuccessMapper();

    private MainLoginSuccessMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return MainActivity.lambda$switchEvent$1(((LoginSuccessBus) o));
    }

}
