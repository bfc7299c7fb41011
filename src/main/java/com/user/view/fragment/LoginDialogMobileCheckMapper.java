/*
 * Stateless shared Func1 that casts its input to String, passes it to AtCheckNum.checkMobile and
 * returns that result unchanged as the mapped value.
 */
package com.user.view.fragment;

import com.base.support.utils.AtCheckNum;

import rx.functions.Func1;

final class LoginDialogMobileCheckMapper implements Func1 {
    private static final LoginDialogMobileCheckMapper INSTANCE = new LoginDialogMobileCheckMapper();

    private LoginDialogMobileCheckMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Func1
    public Object call(Object mobile) {
        return AtCheckNum.checkMobile((String) mobile);
    }
}
