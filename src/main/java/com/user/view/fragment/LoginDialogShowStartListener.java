/*
 * Animation start listener bound to one LoginDialogFragment; when the attached viewanimator
 * animation begins it calls LoginDialogFragment.onShowStarting with that fragment, so that call
 * happens at the moment the animation starts, not when it ends.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class LoginDialogShowStartListener implements AnimationListener.Start {
    private final LoginDialogFragment fragment;

    private LoginDialogShowStartListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static AnimationListener.Start of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogShowStartListener(loginDialogFragment);
    }

    @Override // com.github.florent37.viewanimator.AnimationListener.Start
    public void onStart() {
        LoginDialogFragment.onShowStarting(this.fragment);
    }
}
