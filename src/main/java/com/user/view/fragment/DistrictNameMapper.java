/*
 * Stateless Rx mapping function that maps each DistrictBean to the string from getName. A null
 * item throws NullPointerException.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel.ProvinceBean.CityBean.DistrictBean;

import rx.functions.Func1;

final class DistrictNameMapper implements Func1<DistrictBean, String> {
  private static final DistrictNameMapper instance = new DistrictNameMapper();

  private DistrictNameMapper() {}

  public static Func1<DistrictBean, String> getInstance() {
    return instance;
  }

  @Override
  public String call(DistrictBean arg) {
    return arg.getName();
  }
}
