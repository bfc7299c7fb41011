/*
 * Rx callback bound to one QueryCourierFragment2 that reports each emitted CharSequence to the
 * static onQueryInput.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class QueryCourierInputAction implements Action1 {
    private final QueryCourierFragment2 fragment;

    private QueryCourierInputAction(QueryCourierFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(QueryCourierFragment2 fragment) {
        return new QueryCourierInputAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Text arrives as a CharSequence, not a String; any other type throws ClassCastException.
        QueryCourierFragment2.onQueryInput(this.fragment, (CharSequence) value);
    }
}
