/*
 * Shared stateless Rx mapping function that replaces each emitted city bean with the name it
 * reports.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Func1;

final class CityNameFunc2 implements Func1 {
    private static final CityNameFunc2 INSTANCE = new CityNameFunc2();

    private CityNameFunc2() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // Only CityModel.ProvinceBean.CityBean values pass the cast; anything else throws
        // ClassCastException.
        return ((CityModel.ProvinceBean.CityBean) value).getName();
    }
}
