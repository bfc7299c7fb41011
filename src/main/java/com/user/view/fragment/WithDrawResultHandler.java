/*
 * RxJava callback bound to one WithDrawFragment2: each emitted value is cast to SingleResultModel
 * and handed, with that fragment, to handleResult; values of another type throw
 * ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;
import rx.functions.Action1;

final class WithDrawResultHandler implements Action1 {

    private final WithDrawFragment2 fragment;

    private WithDrawResultHandler(WithDrawFragment2 fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(WithDrawFragment2 fragment) {
        return new WithDrawResultHandler(fragment);
    }

    @Override
    public void call(Object result) {
        WithDrawFragment2.handleResult(fragment, (SingleResultModel)result);
    }
}
