/*
 * Shared, stateless RxJava error callback that casts each received value to Throwable and passes
 * it to SettingsFragment.onPushSwitchLoadError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class ThrowableHandler implements Action1 {

    private static final ThrowableHandler INSTANCE = new ThrowableHandler();

    private ThrowableHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SettingsFragment.onPushSwitchLoadError((Throwable)throwable);
    }
}
