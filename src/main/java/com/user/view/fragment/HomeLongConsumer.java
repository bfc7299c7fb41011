/*
 * Forwards each Long delivered to this RxJava Action1 to the static HomeFragment.onLongValue along
 * with the fragment captured by create; a null Long is passed through unchanged.
 */
package com.user.view.fragment;

import rx.functions.Action1;

/**
 * Lambda Class for Long values
 * HomeFragment.onLongValue(fragment, l)
 *
 */
final class HomeLongConsumer implements Action1<Long> {
    private final HomeFragment fragment;

    private HomeLongConsumer(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Long> create(HomeFragment fragment) {
        return new HomeLongConsumer(fragment);
    }

    @Override
    public void call(Long l) {
        HomeFragment.onLongValue(fragment, l);
    }
}
