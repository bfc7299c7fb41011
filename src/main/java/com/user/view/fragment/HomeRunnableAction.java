/*
 * Wraps a call to the static HomeFragment.runHomeAction as an argument-free RxJava Action0, using
 * the fragment captured by create; the call runs each time call is invoked.
 */
package com.user.view.fragment;

import rx.functions.Action0;

/**
 * Lambda class for a delayed action
 * HomeFragment.runHomeAction(HomeFragment fragment)
 *
 */
final class HomeRunnableAction implements Action0 {
    private final HomeFragment fragment;

    private HomeRunnableAction(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(HomeFragment fragment) {
        return new HomeRunnableAction(fragment);
    }

    @Override
    public void call() {
        HomeFragment.runHomeAction(fragment);
    }
}
