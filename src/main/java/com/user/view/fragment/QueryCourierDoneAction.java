/*
 * Rx callback bound to a QueryCourierFragment2 that signals completion through the fragment's
 * static onQueryDone.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class QueryCourierDoneAction implements Action1 {
    private final QueryCourierFragment2 fragment;

    private QueryCourierDoneAction(QueryCourierFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(QueryCourierFragment2 fragment) {
        return new QueryCourierDoneAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Only null passes the Void cast, since Void has no instances; any other item throws
        // ClassCastException.
        QueryCourierFragment2.onQueryDone(this.fragment, (Void) value);
    }
}
