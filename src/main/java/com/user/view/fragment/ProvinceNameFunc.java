/*
 * Shared stateless Rx mapping function from a CityModel province bean to its name.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Func1;

final class ProvinceNameFunc implements Func1 {
    private static final ProvinceNameFunc INSTANCE = new ProvinceNameFunc();

    private ProvinceNameFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // Only province beans are accepted; a city or district bean here throws
        // ClassCastException.
        return ((CityModel.ProvinceBean) value).getName();
    }
}
