/*
 * Forwards each string reported through the CodeView content callback to
 * LoginDialogFragment.onCodeEntered, together with the fragment captured in of(); the string goes
 * through untouched, with no trimming, length or null check done here.
 */
package com.user.view.fragment;

import com.user.view.widget.CodeView;

final class LoginCodeContentListener implements CodeView.OnCodeViewContentListener {
    private final LoginDialogFragment fragment;

    private LoginCodeContentListener(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static CodeView.OnCodeViewContentListener of(LoginDialogFragment loginDialogFragment) {
        return new LoginCodeContentListener(loginDialogFragment);
    }

    @Override // com.user.view.widget.CodeView.OnCodeViewContentListener
    public void onCodeViewContentListener(String str) {
        LoginDialogFragment.onCodeEntered(this.fragment, str);
    }
}
