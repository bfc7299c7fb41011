/*
 * A stateless Func1 that maps a CityModel district bean to its getName value, and every
 * getInstance call returns the same static instance.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

import rx.functions.Func1;

final class DistrictNameSelector implements Func1 {
  private static final DistrictNameSelector instance = new DistrictNameSelector();

  private DistrictNameSelector() {}

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object value) {
    return ((CityModel.ProvinceBean.CityBean.DistrictBean) value).getName();
  }
}
