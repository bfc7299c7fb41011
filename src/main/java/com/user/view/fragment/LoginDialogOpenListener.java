/*
 * Animation start listener bound to one LoginDialogFragment; when the attached viewanimator
 * animation begins it calls LoginDialogFragment.onOpenStarted with that fragment, so that work
 * runs at the start of the animation rather than after it.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class LoginDialogOpenListener implements AnimationListener.Start {
    private final LoginDialogFragment fragment;

    private LoginDialogOpenListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static AnimationListener.Start of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogOpenListener(loginDialogFragment);
    }

    @Override // com.github.florent37.viewanimator.AnimationListener.Start
    public void onStart() {
        LoginDialogFragment.onOpenStarted(this.fragment);
    }
}
