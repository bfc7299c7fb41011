/*
 * Action1 bound to one LoginDialogFragment: each emitted item is cast to LoginModel and passed
 * with the fragment to LoginDialogFragment.onLoginResult; a null item is passed on as null by the
 * cast.
 */
package com.user.view.fragment;

import com.user.model.network.LoginModel;

import rx.functions.Action1;

final class LoginDialogLoginConsumer implements Action1 {
    private final LoginDialogFragment fragment;

    private LoginDialogLoginConsumer(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static Action1 of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogLoginConsumer(loginDialogFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LoginDialogFragment.onLoginResult(this.fragment, (LoginModel) obj);
    }
}
