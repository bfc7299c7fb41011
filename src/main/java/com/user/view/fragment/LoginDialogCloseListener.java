/*
 * Animation stop listener bound to one LoginDialogFragment; when the viewanimator animation it is
 * attached to ends, it calls LoginDialogFragment.onCloseStopped with that fragment, so that step
 * waits for the animation to finish.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class LoginDialogCloseListener implements AnimationListener.Stop {
    private final LoginDialogFragment fragment;

    private LoginDialogCloseListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static AnimationListener.Stop of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogCloseListener(loginDialogFragment);
    }

    @Override // com.github.florent37.viewanimator.AnimationListener.Stop
    public void onStop() {
        LoginDialogFragment.onCloseStopped(this.fragment);
    }
}
