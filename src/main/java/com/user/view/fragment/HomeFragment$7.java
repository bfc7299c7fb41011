/*
 * Animator listener that cross-fades HomeFragment's title and logo over 300 ms when the animation
 * starts: the title fades in and the logo out when showing, and the reverse happens when hiding.
 * When showing, normalToView is made visible at the start; when hiding, it is removed at the end.
 */
package com.user.view.fragment;

import android.animation.Animator;
import android.view.View;

import com.github.florent37.viewanimator.ViewAnimator;

class HomeFragment$7 implements Animator.AnimatorListener {
    final HomeFragment homeFragment;
    /**
     * Fixed per listener: true for the show direction and false for hide, and it selects the
     * branch in both callbacks.
     */
    final boolean showing;

    HomeFragment$7(HomeFragment homeFragment, boolean showing) {
        this.homeFragment = homeFragment;
        this.showing = showing;
    }

    @Override public void onAnimationCancel(final Animator animator) {
    }

    @Override public void onAnimationEnd(final Animator animator) {
        if (showing)
            return;
        // View.GONE is applied only after the hide animation ends, so the view stays visible
        // while it animates.
        this.homeFragment.normalToView.setVisibility(View.GONE);
    }

    @Override public void onAnimationRepeat(final Animator animator) {
    }

    @Override public void onAnimationStart(final Animator animator) {
        if (showing) {
            this.homeFragment.normalToView.setVisibility(View.VISIBLE);
            ViewAnimator.animate(this.homeFragment.titleView).alpha(0.0f, 1.0f).onStart(() -> this.homeFragment.titleView.setVisibility(View.VISIBLE)).andAnimate(this.homeFragment.logoImage).alpha(1.0f, 0.0f).onStop(() -> this.homeFragment.logoImage.setVisibility(View.INVISIBLE)).duration(300).start();
        } else {
            ViewAnimator.animate(this.homeFragment.logoImage).alpha(0.0f, 1.0f).onStart(() -> this.homeFragment.logoImage.setVisibility(View.VISIBLE)).andAnimate(this.homeFragment.titleView).alpha(1.0f, 0.0f).onStop(() -> this.homeFragment.titleView.setVisibility(View.INVISIBLE)).duration(300).start();
        }
    }
}
