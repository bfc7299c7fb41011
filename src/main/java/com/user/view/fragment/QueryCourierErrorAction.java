/*
 * Singleton Rx error callback that forwards each Throwable to the static
 * QueryCourierFragment2.showQueryError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class QueryCourierErrorAction implements Action1 {
    private static final QueryCourierErrorAction INSTANCE = new QueryCourierErrorAction();

    private QueryCourierErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        // It holds no fragment, so the shared instance works for any subscription.
        QueryCourierFragment2.showQueryError((Throwable) value);
    }
}
