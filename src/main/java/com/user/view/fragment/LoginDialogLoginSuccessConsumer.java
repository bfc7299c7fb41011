/*
 * Action1 bound to one LoginDialogFragment: each emitted item is cast to LoginModel and forwarded
 * with the fragment to LoginDialogFragment.onLoginSuccess; an item of any other type fails the
 * cast with ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.LoginModel;

import rx.functions.Action1;

final class LoginDialogLoginSuccessConsumer implements Action1 {
    private final LoginDialogFragment fragment;

    private LoginDialogLoginSuccessConsumer(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static Action1 of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogLoginSuccessConsumer(loginDialogFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LoginDialogFragment.onLoginSuccess(this.fragment, (LoginModel) obj);
    }
}
