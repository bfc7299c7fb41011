/*
 * Func1 that maps each UserInfoModel to its getUser value, and the only adapter in this package
 * that works without touching HomePresenter at all.
 */
package com.user.courier;

import com.user.model.local.UserInfoModel;

import rx.functions.Func1;

final class UserExtractor implements Func1 {

    private final static UserExtractor instance = new UserExtractor();

    private UserExtractor() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object it) {
        return ((UserInfoModel) it).getUser();
    }
}
