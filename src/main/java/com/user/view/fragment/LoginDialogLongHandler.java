/*
 * Action1 bound to one LoginDialogFragment: each emitted item is cast to Long and passed with the
 * fragment to LoginDialogFragment.onCountdownValue, without changing the value itself.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class LoginDialogLongHandler implements Action1 {
    private final LoginDialogFragment fragment;

    private LoginDialogLongHandler(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static Action1 of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogLongHandler(loginDialogFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LoginDialogFragment.onCountdownValue(this.fragment, (Long) obj);
    }
}
