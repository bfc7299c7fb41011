/*
 * Rx error callback that, unlike the stateless error singletons, binds a SendCourierComFragment2
 * and passes it with each Throwable to showCompanyError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class SendCourierErrorAction implements Action1 {
    private final SendCourierComFragment2 fragment;

    private SendCourierErrorAction(SendCourierComFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SendCourierComFragment2 fragment) {
        return new SendCourierErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        // It is bound because showCompanyError takes the fragment as its first argument.
        SendCourierComFragment2.showCompanyError(this.fragment, (Throwable) value);
    }
}
