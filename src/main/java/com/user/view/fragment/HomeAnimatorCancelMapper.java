/*
 * Maps a ViewAnimator to the Boolean returned by the static HomeFragment.mapAnimatorCancel, acting
 * as an RxJava Func1. It captures no fragment, so instance() hands the same shared object to every
 * caller.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.ViewAnimator;

import rx.functions.Func1;

/**
 * Lambda Class for ViewAnimator mapping
 * HomeFragment.mapAnimatorCancel(ViewAnimator animator)
 *
 */
final class HomeAnimatorCancelMapper implements Func1<ViewAnimator, Boolean> {
    private static final HomeAnimatorCancelMapper INSTANCE = new HomeAnimatorCancelMapper();
    private HomeAnimatorCancelMapper() { }
    public static Func1<ViewAnimator, Boolean> instance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(ViewAnimator animator) {
        return HomeFragment.mapAnimatorCancel(animator);
    }
}
