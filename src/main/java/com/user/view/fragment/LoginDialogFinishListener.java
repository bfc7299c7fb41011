/*
 * Animation stop listener bound to one LoginDialogFragment; when the attached viewanimator
 * animation ends it calls LoginDialogFragment.onFinishStopped with that fragment, so that call is
 * ordered after the animation has completed.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class LoginDialogFinishListener implements AnimationListener.Stop {
    private final LoginDialogFragment fragment;

    private LoginDialogFinishListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static AnimationListener.Stop of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogFinishListener(loginDialogFragment);
    }

    @Override // com.github.florent37.viewanimator.AnimationListener.Stop
    public void onStop() {
        LoginDialogFragment.onFinishStopped(this.fragment);
    }
}
