/*
 * Event callback bound to one UserInfoFragment: each received event is cast to CertificationSubmit
 * and handed, with that fragment, to submitCertification; events of any other type throw
 * ClassCastException at the cast.
 */
package com.user.view.fragment;

import com.user.bus.CertificationSubmit;
import rx.functions.Action1;

final class CertificationSubmitHandler implements Action1 {

    private final UserInfoFragment fragment;

    private CertificationSubmitHandler(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new CertificationSubmitHandler(fragment);
    }

    @Override
    public void call(Object event) {
        UserInfoFragment.submitCertification(fragment, (CertificationSubmit)event);
    }
}
