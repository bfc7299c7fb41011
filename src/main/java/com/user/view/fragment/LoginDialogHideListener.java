/*
 * Animation stop listener bound to one LoginDialogFragment; once the attached viewanimator
 * animation ends it calls LoginDialogFragment.onHideStopped with that fragment, deferring that
 * step until the animation is over.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class LoginDialogHideListener implements AnimationListener.Stop {
    private final LoginDialogFragment fragment;

    private LoginDialogHideListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static AnimationListener.Stop of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogHideListener(loginDialogFragment);
    }

    @Override // com.github.florent37.viewanimator.AnimationListener.Stop
    public void onStop() {
        LoginDialogFragment.onHideStopped(this.fragment);
    }
}
