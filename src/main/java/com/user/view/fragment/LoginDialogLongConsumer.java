/*
 * Action1 bound to one LoginDialogFragment: each emitted item is cast to Long and passed with the
 * fragment to LoginDialogFragment.onCountdownTick; the boxed value is handed over as is.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class LoginDialogLongConsumer implements Action1 {
    private final LoginDialogFragment fragment;

    private LoginDialogLongConsumer(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static Action1 of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogLongConsumer(loginDialogFragment);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LoginDialogFragment.onCountdownTick(this.fragment, (Long) obj);
    }
}
