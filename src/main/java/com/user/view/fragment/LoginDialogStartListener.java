/*
 * Animation start listener bound to one LoginDialogFragment; when the attached viewanimator
 * animation begins it calls LoginDialogFragment.onDialogStarted with that fragment, tying that
 * step to the start of the animation rather than its end.
 */
package com.user.view.fragment;

import com.github.florent37.viewanimator.AnimationListener;

final class LoginDialogStartListener implements AnimationListener.Start {
    private final LoginDialogFragment fragment;

    private LoginDialogStartListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static AnimationListener.Start of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogStartListener(loginDialogFragment);
    }

    @Override // com.github.florent37.viewanimator.AnimationListener.Start
    public void onStart() {
        LoginDialogFragment.onDialogStarted(this.fragment);
    }
}
