/*
 * Cancels each ViewAnimator it receives as an RxJava Action1. It holds no fields, so instance()
 * shares one object, and a null animator throws NullPointerException at the cancel call.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.ViewAnimator;

import rx.functions.Action1;

/**
 * Lambda Class for animator.cancel()
 *
 */
final class ViewAnimatorCancelAction implements Action1<ViewAnimator> {
    private static final ViewAnimatorCancelAction INSTANCE = new ViewAnimatorCancelAction();
    private ViewAnimatorCancelAction() { }
    public static Action1<ViewAnimator> instance() {
        return INSTANCE;
    }

    @Override
    public void call(ViewAnimator animator) {
        animator.cancel();
    }
}
