/*
 * Stateless Func1 that casts its input to LoginSuccessBus and returns the result of the static
 * HomePresenter.mapLoginSuccess; getInstance always hands out the same instance.
 */
package com.user.courier;

import com.user.bus.LoginSuccessBus;

import rx.functions.Func1;

final class LoginSuccessMapper implements Func1 {

    private final static LoginSuccessMapper instance = new LoginSuccessMapper();

    private LoginSuccessMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object it) {
        return HomePresenter.mapLoginSuccess((LoginSuccessBus) it);
    }
}
