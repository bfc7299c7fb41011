/*
 * Shared, stateless RxJava error callback that casts each received value to Throwable and hands it
 * to SettingsFragment.onPushSwitchUpdateError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class SettingsErrorHandler implements Action1 {

    private static final SettingsErrorHandler INSTANCE = new SettingsErrorHandler();

    private SettingsErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SettingsFragment.onPushSwitchUpdateError((Throwable)throwable);
    }
}
