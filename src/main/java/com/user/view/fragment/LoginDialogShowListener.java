/*
 * Animation start listener bound to one LoginDialogFragment; as soon as the attached viewanimator
 * animation begins it calls LoginDialogFragment.onShowStarted with that fragment, running
 * alongside the animation instead of waiting for it.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class LoginDialogShowListener implements AnimationListener.Start {
    private final LoginDialogFragment fragment;

    private LoginDialogShowListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static AnimationListener.Start of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogShowListener(loginDialogFragment);
    }

    @Override // com.github.florent37.viewanimator.AnimationListener.Start
    public void onStart() {
        LoginDialogFragment.onShowStarted(this.fragment);
    }
}
