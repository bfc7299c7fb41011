/*
 * Action1 bound to one LoginDialogFragment: each received object is cast to Throwable and passed
 * with the fragment to LoginDialogFragment.onLoginError, unlike the stateless error consumer,
 * which has no fragment to pass.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class LoginDialogErrorHandler implements Action1 {
    private final LoginDialogFragment fragment;

    private LoginDialogErrorHandler(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static Action1 of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogErrorHandler(loginDialogFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LoginDialogFragment.onLoginError(this.fragment, (Throwable) obj);
    }
}
