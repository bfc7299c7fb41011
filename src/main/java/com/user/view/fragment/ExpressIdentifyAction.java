/*
 * Rx callback bound to one QueryCourierFragment2 that hands each identification result to the
 * fragment's static onExpressIdentified.
 */
package com.user.view.fragment;

import com.user.model.network.ExpressIdentifyModel;

import rx.functions.Action1;

final class ExpressIdentifyAction implements Action1 {
    private final QueryCourierFragment2 fragment;

    private ExpressIdentifyAction(QueryCourierFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(QueryCourierFragment2 fragment) {
        return new ExpressIdentifyAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The emitted value must be an ExpressIdentifyModel, and the bound fragment is passed in
        // explicitly because the target method is static.
        QueryCourierFragment2.onExpressIdentified(this.fragment, (ExpressIdentifyModel) value);
    }
}
