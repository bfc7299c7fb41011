/*
 * RxJava callback bound to one AddBankCardFragment2: each emitted value is cast to
 * UserInfoModel.UserBean and passed, with that fragment, to the static handleUser method, which
 * does the actual work.
 */
package com.user.view.fragment;

import com.user.model.local.UserInfoModel;
import rx.functions.Action1;

final class AddBankCardUserHandler implements Action1 {

    private final AddBankCardFragment2 fragment;

    private AddBankCardUserHandler(AddBankCardFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddBankCardFragment2 fragment) {
        return new AddBankCardUserHandler(fragment);
    }

    @Override
    public void call(Object user) {
        AddBankCardFragment2.handleUser(fragment, (UserInfoModel.UserBean)user);
    }
}
