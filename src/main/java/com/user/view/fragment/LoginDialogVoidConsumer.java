/*
 * Action1 bound to one LoginDialogFragment: each item is cast to Void, so it is expected to be
 * null, and passed with the fragment to LoginDialogFragment.onResendRequested.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class LoginDialogVoidConsumer implements Action1 {
    private final LoginDialogFragment fragment;

    private LoginDialogVoidConsumer(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static Action1 of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogVoidConsumer(loginDialogFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LoginDialogFragment.onResendRequested(this.fragment, (Void) obj);
    }
}
