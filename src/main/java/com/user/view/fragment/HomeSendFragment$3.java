/*
 * Animator listener that acts when its animation starts. It reveals the fragment's destination
 * icon and address, refreshes the address through updateAddressTo, and cross-fades the fly title
 * in and the fly logo out over 300 ms. The title is made visible as its fade begins, and the logo
 * is made INVISIBLE once its fade stops, so both views keep their layout space.
 */
package com.user.view.fragment;

import android.animation.Animator;
import android.view.View;

import com.github.florent37.viewanimator.ViewAnimator;

class HomeSendFragment$3 implements Animator.AnimatorListener {

    final HomeSendFragment fragment;

    HomeSendFragment$3(HomeSendFragment fragment) {
        this.fragment = fragment;
    }

    final void hideFlyLogo() {
        fragment.normalSendFlyLogo.setVisibility(View.INVISIBLE);
    }

    final void showFlyTitle() {
        fragment.normalSendFlyTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        fragment.normalToIcon.setVisibility(View.VISIBLE);
        fragment.normalAddressTo.setVisibility(View.VISIBLE);
        fragment.updateAddressTo();
        ViewAnimator.animate(fragment.normalSendFlyTitle)
                .alpha(0f, 1f)
                .onStart(this::showFlyTitle)
                .duration(300)
                .start();
        ViewAnimator.animate(fragment.normalSendFlyLogo)
                .alpha(1f, 0f)
                .onStop(this::hideFlyLogo)
                .duration(300)
                .start();
    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
