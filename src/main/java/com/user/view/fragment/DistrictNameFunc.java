/*
 * Shared stateless Rx mapping function that maps each district bean of the city model to its name.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Func1;

final class DistrictNameFunc implements Func1 {
    private static final DistrictNameFunc INSTANCE = new DistrictNameFunc();

    private DistrictNameFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // Casts to the nested DistrictBean type, so other values throw ClassCastException and null
        // throws NullPointerException.
        return ((CityModel.ProvinceBean.CityBean.DistrictBean) value).getName();
    }
}
