/*
 * Animator listener that reverses the send-panel cross-fade. When its animation starts, the fly
 * logo fades in and the fly title fades out over 300 ms, with visibility set at the start and stop
 * of each fade. When the driving animation ends, the destination icon and address are set GONE, so
 * unlike the INVISIBLE fly views they give up their layout space.
 */
package com.user.view.fragment;

import android.animation.Animator;
import android.view.View;

import com.github.florent37.viewanimator.ViewAnimator;

class HomeSendFragment$4 implements Animator.AnimatorListener {

    final HomeSendFragment fragment;

    HomeSendFragment$4(HomeSendFragment fragment) {
        this.fragment = fragment;
    }

    final void hideFlyTitle() {
        fragment.normalSendFlyTitle.setVisibility(View.INVISIBLE);
    }

    final void showFlyLogo() {
        fragment.normalSendFlyLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ViewAnimator.animate(fragment.normalSendFlyLogo)
                .alpha(0f, 1f)
                .onStart(this::showFlyLogo)
                .duration(300)
                .start();
        ViewAnimator.animate(fragment.normalSendFlyTitle)
                .alpha(1f, 0f)
                .onStop(this::hideFlyTitle)
                .duration(300)
                .start();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        fragment.normalToIcon.setVisibility(View.GONE);
        fragment.normalAddressTo.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
