/*
 * Singleton Rx mapping function with no state that turns each city bean from CityModel into its
 * name.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Func1;

final class CityNameMapper3 implements Func1 {
    private static final CityNameMapper3 INSTANCE = new CityNameMapper3();

    private CityNameMapper3() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // Input must be a CityBean; a province or district bean here throws ClassCastException.
        return ((CityModel.ProvinceBean.CityBean) value).getName();
    }
}
