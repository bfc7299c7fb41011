/*
 * Rx callback bound to one SendCourierComFragment2 that passes each emitted CourierComListModel to
 * the static showCompanyList.
 */
package com.user.view.fragment;

import com.user.model.network.CourierComListModel;

import rx.functions.Action1;

final class SendCourierListAction implements Action1 {
    private final SendCourierComFragment2 fragment;

    private SendCourierListAction(SendCourierComFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SendCourierComFragment2 fragment) {
        return new SendCourierListAction(fragment);
    }

    @Override
    public void call(Object value) {
        // This goes to a different fragment method from SendCourierAction's, even though both take
        // the same model type.
        SendCourierComFragment2.showCompanyList(this.fragment, (CourierComListModel) value);
    }
}
