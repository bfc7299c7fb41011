/*
 * Forwards each Throwable reaching this RxJava error callback to the static
 * HomeFragment.handleHomeError; with no fields, a single shared instance from instance() is
 * reused.
 */
package com.user.view.fragment;

import rx.functions.Action1;

/**
 * Lambda class for errors
 * HomeFragment.handleHomeError(Throwable e)
 *
 */
final class HomeErrorConsumer implements Action1<Throwable> {
    private static final HomeErrorConsumer INSTANCE = new HomeErrorConsumer();
    private HomeErrorConsumer() { }

    public static Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        HomeFragment.handleHomeError(throwable);
    }
}
