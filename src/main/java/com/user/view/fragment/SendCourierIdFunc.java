/*
 * Shared stateless Rx mapping step that turns each CourierComListModel into the value of
 * SendCourierComFragment2.companyIdOf.
 */
package com.user.view.fragment;

import com.user.model.network.CourierComListModel;

import rx.functions.Func1;

final class SendCourierIdFunc implements Func1 {
    private static final SendCourierIdFunc INSTANCE = new SendCourierIdFunc();

    private SendCourierIdFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // It needs no fragment, so one instance is reused.
        return SendCourierComFragment2.companyIdOf((CourierComListModel) value);
    }
}
