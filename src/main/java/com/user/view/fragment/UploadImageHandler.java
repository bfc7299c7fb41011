/*
 * RxJava callback bound to one UserInfoFragment: each emitted value is cast to UploadImageModel
 * and passed, with that fragment, to handleUploadResult; a value of another type throws
 * ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.UploadImageModel;
import rx.functions.Action1;

final class UploadImageHandler implements Action1 {

    private final UserInfoFragment fragment;

    private UploadImageHandler(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserInfoFragment fragment) {
        return new UploadImageHandler(fragment);
    }

    @Override
    public void call(Object model) {
        UserInfoFragment.handleUploadResult(fragment, (UploadImageModel)model);
    }
}
