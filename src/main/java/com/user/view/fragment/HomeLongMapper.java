/*
 * Maps each Long to another Long as an RxJava Func1 by returning whatever the static
 * HomeFragment.mapLong yields for the fragment captured by create and the incoming value.
 */
package com.user.view.fragment;

import rx.functions.Func1;

/**
 * Lambda Class for mapping Long values
 * HomeFragment.mapLong(HomeFragment fragment, Long l)
 *
 */
final class HomeLongMapper implements Func1<Long, Long> {
    private final HomeFragment fragment;

    private HomeLongMapper(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1<Long, Long> create(HomeFragment fragment) {
        return new HomeLongMapper(fragment);
    }

    @Override
    public Long call(Long l) {
        return HomeFragment.mapLong(fragment, l);
    }
}
