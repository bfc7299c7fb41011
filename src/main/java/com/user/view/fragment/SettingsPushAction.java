/*
 * Rx callback bound to one SettingsFragment that applies the loaded push-switch state through the
 * static onPushSwitchLoaded.
 */
package com.user.view.fragment;

import com.user.model.network.PushSwitchModel;

import rx.functions.Action1;

final class SettingsPushAction implements Action1 {
    private final SettingsFragment fragment;

    private SettingsPushAction(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SettingsFragment fragment) {
        return new SettingsPushAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value that is not a PushSwitchModel throws ClassCastException before the switch is
        // touched.
        SettingsFragment.onPushSwitchLoaded(this.fragment, (PushSwitchModel) value);
    }
}
