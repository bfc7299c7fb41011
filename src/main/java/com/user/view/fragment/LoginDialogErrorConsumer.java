/*
 * Stateless Action1 that casts each received object to Throwable and passes it to the static
 * LoginDialogFragment.onError; one shared INSTANCE is reused since no fragment is captured.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class LoginDialogErrorConsumer implements Action1 {
    private static final LoginDialogErrorConsumer INSTANCE = new LoginDialogErrorConsumer();

    private LoginDialogErrorConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LoginDialogFragment.onError((Throwable) obj);
    }
}
