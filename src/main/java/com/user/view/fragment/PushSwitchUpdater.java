/*
 * RxJava callback bound to one SettingsFragment: each emitted value is cast to PushSwitchModel and
 * passed, with that fragment, to onPushSwitchUpdated.
 */
package com.user.view.fragment;

import com.user.model.network.PushSwitchModel;
import rx.functions.Action1;

final class PushSwitchUpdater implements Action1 {

    private final SettingsFragment owner;

    private PushSwitchUpdater(SettingsFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(SettingsFragment owner) {
        return new PushSwitchUpdater(owner);
    }

    @Override
    public void call(Object model) {
        SettingsFragment.onPushSwitchUpdated(owner, (PushSwitchModel)model);
    }
}
