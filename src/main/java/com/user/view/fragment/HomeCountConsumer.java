/*
 * Passes each Long emitted to this RxJava Action1 on to the static HomeFragment.onCountTick,
 * together with the fragment captured by create; the value is forwarded without change.
 */
package com.user.view.fragment;

import rx.functions.Action1;

/**
 * Lambda Class for count ticks
 * onCountTick(HomeFragment fragment, Long l)
 *
 */
final class HomeCountConsumer implements Action1<Long> {
    private final HomeFragment fragment;

    private HomeCountConsumer(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Long> create(HomeFragment fragment) {
        return new HomeCountConsumer(fragment);
    }

    @Override
    public void call(Long l) {
        HomeFragment.onCountTick(fragment, l);
    }
}
