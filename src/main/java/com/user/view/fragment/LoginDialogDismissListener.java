/*
 * Animation stop listener bound to one LoginDialogFragment; it calls
 * LoginDialogFragment.onDismissStopped with that fragment only after the attached viewanimator
 * animation ends, which keeps that step behind the animation rather than during it.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class LoginDialogDismissListener implements AnimationListener.Stop {
    private final LoginDialogFragment fragment;

    private LoginDialogDismissListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static AnimationListener.Stop of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogDismissListener(loginDialogFragment);
    }

    @Override // com.github.florent37.viewanimator.AnimationListener.Stop
    public void onStop() {
        LoginDialogFragment.onDismissStopped(this.fragment);
    }
}
