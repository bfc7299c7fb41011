package com.user.view.fragment;

import rx.functions.Action1;

/**
 * Unlike the stateless error actions, this one binds the fragment because onPromotesFailed is its
 * instance method.
 */
final class PromoteErrorAction implements Action1 {
    private final PromoteFragment2 fragment;

    private PromoteErrorAction(PromoteFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PromoteFragment2 fragment) {
        return new PromoteErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        this.fragment.onPromotesFailed((Throwable) value);
    }
}
