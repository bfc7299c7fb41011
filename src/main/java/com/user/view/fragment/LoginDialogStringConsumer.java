/*
 * Implements the project's OnSmsListener for one LoginDialogFragment: each string delivered to
 * onSms is passed unchanged, with the fragment captured in of(), to LoginDialogFragment.onSmsCode.
 */
package com.user.view.fragment;

import com.user.common.sms.listener.OnSmsListener;

final class LoginDialogStringConsumer implements OnSmsListener {
    private final LoginDialogFragment fragment;

    private LoginDialogStringConsumer(LoginDialogFragment loginDialogFragment) {
        this.fragment = loginDialogFragment;
    }

    public static OnSmsListener of(LoginDialogFragment loginDialogFragment) {
        return new LoginDialogStringConsumer(loginDialogFragment);
    }

    @Override // com.user.common.sms.listener.OnSmsListener
    public void onSms(String str) {
        LoginDialogFragment.onSmsCode(this.fragment, str);
    }
}
