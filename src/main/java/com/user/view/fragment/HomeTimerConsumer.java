/*
 * Passes each Long emitted to this RxJava Action1 to the static HomeFragment.onTimerTick along
 * with the fragment captured by create, forwarding the value unchanged.
 */
package com.user.view.fragment;

import rx.functions.Action1;

/**
 * Lambda Class for timer ticks
 * HomeFragment.onTimerTick(HomeFragment fragment, Long l)
 *
 */
final class HomeTimerConsumer implements Action1<Long> {
    private final HomeFragment fragment;

    private HomeTimerConsumer(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Long> create(HomeFragment fragment) {
        return new HomeTimerConsumer(fragment);
    }

    @Override
    public void call(Long l) {
        HomeFragment.onTimerTick(fragment, l);
    }
}
