/*
 * Rx callback bound to one SendCourierComFragment2 that passes each loaded CourierComListModel to
 * the static onCompanyLoaded.
 */
package com.user.view.fragment;

import com.user.model.network.CourierComListModel;

import rx.functions.Action1;

final class SendCourierAction implements Action1 {
    private final SendCourierComFragment2 fragment;

    private SendCourierAction(SendCourierComFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SendCourierComFragment2 fragment) {
        return new SendCourierAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The fragment captured in create is the one updated, and other value types throw
        // ClassCastException.
        SendCourierComFragment2.onCompanyLoaded(this.fragment, (CourierComListModel) value);
    }
}
