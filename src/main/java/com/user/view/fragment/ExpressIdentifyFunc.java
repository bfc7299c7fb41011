/*
 * Shared stateless Rx mapping step that turns each ExpressIdentifyModel into the value
 * QueryCourierFragment2.extractCompanyCode returns for it.
 */
package com.user.view.fragment;

import com.user.model.network.ExpressIdentifyModel;

import rx.functions.Func1;

final class ExpressIdentifyFunc implements Func1 {
    private static final ExpressIdentifyFunc INSTANCE = new ExpressIdentifyFunc();

    private ExpressIdentifyFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // No fragment instance is needed, so one singleton serves every subscription.
        return QueryCourierFragment2.extractCompanyCode((ExpressIdentifyModel) value);
    }
}
