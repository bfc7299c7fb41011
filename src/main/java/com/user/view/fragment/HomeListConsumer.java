/*
 * Receives a raw List through RxJava's Action1 and hands it, with the fragment captured by create,
 * to the static HomeFragment.updateTagLabels; the list is passed as is, with no copying or checks
 * here.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

/**
 * Lambda class for list results
 * HomeFragment.updateTagLabels(HomeFragment fragment, List items)
 *
 */
final class HomeListConsumer implements Action1<List> {
    private final HomeFragment fragment;

    private HomeListConsumer(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<List> create(HomeFragment fragment) {
        return new HomeListConsumer(fragment);
    }

    @Override
    public void call(List items) {
        HomeFragment.updateTagLabels(fragment, items);
    }
}
