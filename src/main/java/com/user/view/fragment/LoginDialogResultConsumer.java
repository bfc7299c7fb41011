/*
 * Stateless Action1 that casts each emitted item to SingleResultModel and passes it to the static
 * LoginDialogFragment.onResult; one shared INSTANCE is reused by every subscriber.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class LoginDialogResultConsumer implements Action1 {
    private static final LoginDialogResultConsumer INSTANCE = new LoginDialogResultConsumer();

    private LoginDialogResultConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        LoginDialogFragment.onResult((SingleResultModel) obj);
    }
}
