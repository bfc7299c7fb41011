/*
 * Writes each emitted value straight into the userBean field of the fragment captured at creation,
 * so later code in that fragment reads the newest user; a value of another type fails the cast.
 */
package com.user.view.fragment;

import com.user.model.local.UserInfoModel;
import rx.functions.Action1;

final class AddBankCardUserAssigner implements Action1 {

    private final AddBankCardFragment2 fragment;

    private AddBankCardUserAssigner(AddBankCardFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddBankCardFragment2 fragment) {
        return new AddBankCardUserAssigner(fragment);
    }

    @Override
    public void call(Object user) {
        fragment.userBean=(UserInfoModel.UserBean)user;
    }
}
